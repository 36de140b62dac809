/*
 * Binds the layout_select_new_born layout: a LinearLayout root containing a ConstraintLayout, a
 * TextView, a ReadMoreInformationButton, a RecyclerView and a Button. The inflate overloads
 * inflate without attaching, attach on request, and pass the root to bind. bind resolves the five
 * children by id in a fixed order and returns a binding only when all of them are found. Fields
 * are final and set once by the constructor.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;
import com.zenrenex.common.widget.ReadMoreInformationButton;

public final class LayoutSelectNewBornBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested ConstraintLayout, held separately from the LinearLayout root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final ReadMoreInformationButton readMoreInformationTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button selectNewbornButton;

  public LayoutSelectNewBornBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull TextView headerTitleTextView,
      @NonNull ReadMoreInformationButton readMoreInformationTextView,
      @NonNull RecyclerView recyclerView, @NonNull Button selectNewbornButton) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.headerTitleTextView = headerTitleTextView;
    this.readMoreInformationTextView = readMoreInformationTextView;
    this.recyclerView = recyclerView;
    this.selectNewbornButton = selectNewbornButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectNewBornBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectNewBornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.layout_select_new_born, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectNewBornBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its id.
    int id;
    missingId: {
      // This lookup runs first. For example, with contentView and recyclerView both missing, the
      // message names contentView.
      id = R.id.contentView;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.headerTitleTextView;
      TextView headerTitleTextView = rootView.findViewById(id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.readMoreInformationTextView;
      ReadMoreInformationButton readMoreInformationTextView = rootView.findViewById(id);
      if (readMoreInformationTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is the last lookup, for the id selectNewbornButton; the view must be a Button or a
      // subclass of it.
      id = R.id.selectNewbornButton;
      Button selectNewbornButton = rootView.findViewById(id);
      if (selectNewbornButton == null) {
        break missingId;
      }

      // All five views were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new LayoutSelectNewBornBinding((LinearLayout) rootView, contentView,
          headerTitleTextView, readMoreInformationTextView, recyclerView, selectNewbornButton);
    }
    // id holds the last id assigned before the break, which is the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
