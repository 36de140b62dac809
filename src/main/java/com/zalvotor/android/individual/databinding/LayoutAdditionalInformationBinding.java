/*
 * Holds typed references to the views of the additional-information layout, so callers can reach
 * them without repeated lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and passes its root to bind, or by calling bind directly on a view that is
 * already inflated. bind looks up each required child by ID. It then either constructs the holder
 * or throws, naming the first ID it could not find. Every field is set once in the constructor and
 * never reassigned.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

public final class LayoutAdditionalInformationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is not a separate child: bind fills it with the root view itself, so it and rootView
   * always refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout additionalInformationContainerLayout;

  @NonNull
  public final ConstraintLayout additionalInformationLayout;

  @NonNull
  public final TextView additionalInformationTextView;

  @NonNull
  public final TextView additionalInformationTitleTextView;

  @NonNull
  public final AppCompatImageView arrowImageView;

  public LayoutAdditionalInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalInformationContainerLayout,
      @NonNull ConstraintLayout additionalInformationLayout,
      @NonNull TextView additionalInformationTextView,
      @NonNull TextView additionalInformationTitleTextView,
      @NonNull AppCompatImageView arrowImageView) {
    this.rootView = rootView;
    this.additionalInformationContainerLayout = additionalInformationContainerLayout;
    this.additionalInformationLayout = additionalInformationLayout;
    this.additionalInformationTextView = additionalInformationTextView;
    this.additionalInformationTitleTextView = additionalInformationTitleTextView;
    this.arrowImageView = arrowImageView;
  }

  /**
   * Returns the LinearLayout the binding was constructed with; callers add this view to a
   * hierarchy when they inflated without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdditionalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent, and the returned root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdditionalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given. The parent only
    // supplies the root's layout parameters, and attachment happens explicitly below. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_additional_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdditionalInformationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, before any ID check.
      LinearLayout additionalInformationContainerLayout = (LinearLayout) rootView;

      id = R.id.additionalInformationLayout;
      ConstraintLayout additionalInformationLayout = rootView.findViewById(id);
      if (additionalInformationLayout == null) {
        break missingId;
      }

      id = R.id.additionalInformationTextView;
      TextView additionalInformationTextView = rootView.findViewById(id);
      if (additionalInformationTextView == null) {
        break missingId;
      }

      id = R.id.additionalInformationTitleTextView;
      TextView additionalInformationTitleTextView = rootView.findViewById(id);
      if (additionalInformationTitleTextView == null) {
        break missingId;
      }

      id = R.id.arrowImageView;
      AppCompatImageView arrowImageView = rootView.findViewById(id);
      if (arrowImageView == null) {
        break missingId;
      }

      return new LayoutAdditionalInformationBinding((LinearLayout) rootView,
          additionalInformationContainerLayout, additionalInformationLayout,
          additionalInformationTextView, additionalInformationTitleTextView, arrowImageView);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into a
    // package:id/name string. For example, a missing arrow view produces a message ending in
    // id/arrowImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
