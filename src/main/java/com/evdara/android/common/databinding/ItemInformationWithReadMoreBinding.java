/*
 * Gives typed access to the item_information_with_read_more layout, a ConstraintLayout root with
 * an additional-information text view and an arrow image. inflate builds the hierarchy and bind
 * resolves both children by ID; a binding exists only when both were found.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;

public final class ItemInformationWithReadMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalInformationTextView;

  @NonNull
  public final AppCompatImageView arrowImageView;

  public ItemInformationWithReadMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalInformationTextView,
      @NonNull AppCompatImageView arrowImageView) {
    this.rootView = rootView;
    this.additionalInformationTextView = additionalInformationTextView;
    this.arrowImageView = arrowImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInformationWithReadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformationWithReadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, which bind needs, instead of
    // the parent; the parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.item_information_with_read_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformationWithReadMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.additionalInformationTextView;
      TextView additionalInformationTextView = rootView.findViewById(id);
      if (additionalInformationTextView == null) {
        break missingId;
      }

      id = R.id.arrowImageView;
      // The arrow is typed as AppCompatImageView, so a view with this ID whose class is not an
      // AppCompatImageView fails the implicit cast rather than the null check.
      AppCompatImageView arrowImageView = rootView.findViewById(id);
      if (arrowImageView == null) {
        break missingId;
      }

      return new ItemInformationWithReadMoreBinding((ConstraintLayout) rootView,
          additionalInformationTextView, arrowImageView);
    }
    // id still names the view whose lookup failed, for example R.id.arrowImageView when only the
    // arrow is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
