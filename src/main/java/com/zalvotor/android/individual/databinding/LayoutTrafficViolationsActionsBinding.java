/*
 * Binds the layout_traffic_violations_actions tree, whose LinearLayout root holds two buttons, so
 * callers reach the buttons without repeated lookups. inflate builds the tree from the resource
 * and hands it to bind; bind finds both buttons by id and throws naming the first missing one. The
 * root is stored twice, as rootView and as actionsLayout, so both fields refer to one object.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

public final class LayoutTrafficViolationsActionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the very same object as rootView; changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final Button viewPaidViolationsButton;

  @NonNull
  public final Button viewResolvedDisputesButton;

  public LayoutTrafficViolationsActionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull Button viewPaidViolationsButton,
      @NonNull Button viewResolvedDisputesButton) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.viewPaidViolationsButton = viewPaidViolationsButton;
    this.viewResolvedDisputesButton = viewResolvedDisputesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrafficViolationsActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrafficViolationsActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater create layout params suited to
    // parent; addView then attaches only on request.
    View root = inflater.inflate(R.layout.layout_traffic_violations_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrafficViolationsActionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root itself is the actions layout.
      LinearLayout actionsLayout = (LinearLayout) rootView;

      // The root cast above runs before any lookup, so a root that is not a LinearLayout fails
      // with ClassCastException before any missing-button check.
      id = R.id.view_paid_violations_button;
      Button viewPaidViolationsButton = (Button) rootView.findViewById(id);
      if (viewPaidViolationsButton == null) {
        break missingId;
      }

      id = R.id.view_resolved_disputes_button;
      Button viewResolvedDisputesButton = (Button) rootView.findViewById(id);
      if (viewResolvedDisputesButton == null) {
        break missingId;
      }

      return new LayoutTrafficViolationsActionsBinding((LinearLayout) rootView, actionsLayout,
          viewPaidViolationsButton, viewResolvedDisputesButton);
    }
    // Reached only through break, with id still holding the button that was not found, for example
    // view_paid_violations_button if neither button exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
