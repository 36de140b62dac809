/*
 * Binds the item_service_step layout, a LinearLayout root holding two text views for the current
 * step and the step name. Both inflate overloads inflate the layout and call bind. bind finds
 * currentStepTextView and then stepNameTextView by ID and builds the binding only when both exist;
 * otherwise it throws a NullPointerException naming the missing one.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;

public final class ItemServiceStepBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView currentStepTextView;

  @NonNull
  public final TextView stepNameTextView;

  public ItemServiceStepBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentStepTextView, @NonNull TextView stepNameTextView) {
    this.rootView = rootView;
    this.currentStepTextView = currentStepTextView;
    this.stepNameTextView = stepNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from it. The explicit
    // addView then attaches the view only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.currentStepTextView;
      TextView currentStepTextView = rootView.findViewById(id);
      if (currentStepTextView == null) {
        break missingId;
      }

      id = R.id.stepNameTextView;
      TextView stepNameTextView = rootView.findViewById(id);
      if (stepNameTextView == null) {
        break missingId;
      }

      return new ItemServiceStepBinding((LinearLayout) rootView, currentStepTextView,
          stepNameTextView);
    }
    // id holds whichever lookup failed. It is R.id.currentStepTextView if the first view is
    // absent, since the second is then never tried; otherwise it is R.id.stepNameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
