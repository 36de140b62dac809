/*
 * Holds typed references to the views of the bottom_sheet_simple_list layout: a RecyclerView list,
 * an included loader and a title. A caller either inflates the layout through inflate, which
 * passes the new root to bind, or calls bind on a root it already has; bind finds every required
 * child before it builds the object, so a returned instance has no missing child.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.zalvotor.android.individual.R;

public final class BottomSheetSimpleListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentView;

  /**
   * Wraps the included loader layout in its own binding class, so the loader's inner views are
   * reached through this object rather than through fields of this class.
   */
  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final TextView titleTextView;

  public BottomSheetSimpleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentView, @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.loadingView = loadingView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root the parent's
    // layout params, while the actual attach happens in the next step; when attachToParent is true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSimpleListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first lookup that returns null, leaving id set to that view's
    // ID; lookups run in field order, so if both contentView and titleTextView are absent the
    // error names contentView.
    missingId: {
      id = R.id.contentView;
      RecyclerView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding binding_loadingView = LayoutLoaderPrimaryBinding.bind(loadingView);

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new BottomSheetSimpleListBinding((ConstraintLayout) rootView, contentView,
          binding_loadingView, titleTextView);
    }
    // getResourceName turns the numeric ID into a readable name such as
    // com.zalvotor.android.individual:id/titleTextView, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
