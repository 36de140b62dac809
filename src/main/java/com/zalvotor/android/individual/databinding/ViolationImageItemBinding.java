/*
 * Binds the violation_image_item layout, a ConstraintLayout holding a placeholder ImageView and a
 * PhotoView, into final references. inflate builds the tree from the resource and calls bind; bind
 * looks up the placeholder and then the photo view, and throws naming the first id it cannot find.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ViolationImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView placeholderImageView;

  /**
   * Typed as the PhotoView class from the photoview library, so a plain ImageView under this id
   * makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final PhotoView violationImageView;

  public ViolationImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView placeholderImageView, @NonNull PhotoView violationImageView) {
    this.rootView = rootView;
    this.placeholderImageView = placeholderImageView;
    this.violationImageView = violationImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViolationImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViolationImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.violation_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViolationImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.placeholderImageView;
      ImageView placeholderImageView = (ImageView) rootView.findViewById(id);
      if (placeholderImageView == null) {
        break missingId;
      }

      id = R.id.violationImageView;
      PhotoView violationImageView = (PhotoView) rootView.findViewById(id);
      if (violationImageView == null) {
        break missingId;
      }

      return new ViolationImageItemBinding((ConstraintLayout) rootView, placeholderImageView,
          violationImageView);
    }
    // Reached only by break; with both views absent the message names placeholderImageView, since
    // it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
