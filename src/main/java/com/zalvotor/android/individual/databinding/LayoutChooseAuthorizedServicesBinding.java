/*
 * Gives typed access to the five child views of the layout_choose_authorized_services layout,
 * whose root is a LinearLayout. The inflate overloads build the tree from that layout and pass its
 * root to bind. Bind looks up each view by id in a fixed order and stops at the first one it
 * cannot find, reporting that view by resource name. Otherwise it passes every view, plus the
 * root, to the constructor.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrenex.common.widget.CustomTextInputLayout;
import com.zenrenex.common.widget.SectionView;

public final class LayoutChooseAuthorizedServicesBinding implements ViewBinding {
  /**
   * The layout root given to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * SectionView and CustomTextInputLayout are custom widget types. Bind assigns the findViewById
   * results straight to these types, so each id must sit on a view of that class or a subclass, or
   * a ClassCastException is thrown during the lookup.
   */
  @NonNull
  public final SectionView authorizedPersonSectionView;

  @NonNull
  public final TextInputEditText endDateEditText;

  @NonNull
  public final CustomTextInputLayout endDateTextInputLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button reviewDetailsButton;

  /**
   * Stores the references without any checks; only bind verifies that the views exist.
   */
  public LayoutChooseAuthorizedServicesBinding(@NonNull LinearLayout rootView,
      @NonNull SectionView authorizedPersonSectionView,
      @NonNull TextInputEditText endDateEditText,
      @NonNull CustomTextInputLayout endDateTextInputLayout, @NonNull RecyclerView recyclerView,
      @NonNull Button reviewDetailsButton) {
    this.rootView = rootView;
    this.authorizedPersonSectionView = authorizedPersonSectionView;
    this.endDateEditText = endDateEditText;
    this.endDateTextInputLayout = endDateTextInputLayout;
    this.recyclerView = recyclerView;
    this.reviewDetailsButton = reviewDetailsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseAuthorizedServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseAuthorizedServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root comes back for bind. Parent only lends
    // LayoutParams, and it must be non-null when attachToParent is true because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.layout_choose_authorized_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseAuthorizedServicesBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first absent id breaks out. For example, if
    // endDateEditText is missing, id stays R.id.endDateEditText and the last three views are never
    // searched.
    missingId: {
      id = R.id.authorizedPersonSectionView;
      SectionView authorizedPersonSectionView = rootView.findViewById(id);
      if (authorizedPersonSectionView == null) {
        break missingId;
      }

      id = R.id.endDateEditText;
      TextInputEditText endDateEditText = rootView.findViewById(id);
      if (endDateEditText == null) {
        break missingId;
      }

      id = R.id.endDateTextInputLayout;
      CustomTextInputLayout endDateTextInputLayout = rootView.findViewById(id);
      if (endDateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reviewDetailsButton;
      Button reviewDetailsButton = rootView.findViewById(id);
      if (reviewDetailsButton == null) {
        break missingId;
      }

      // Cast only after all five lookups pass; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new LayoutChooseAuthorizedServicesBinding((LinearLayout) rootView,
          authorizedPersonSectionView, endDateEditText, endDateTextInputLayout, recyclerView,
          reviewDetailsButton);
    }
    // Id still holds the view that failed, because the break leaves the block before id is
    // reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
