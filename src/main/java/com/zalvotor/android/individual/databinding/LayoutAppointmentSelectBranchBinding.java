/*
 * Holds typed references to the views of the branch selection layout: three pairs of a
 * CustomTextInputLayout and a TextInputEditText, a Button, a separator View and two TextViews, all
 * under a ConstraintLayout root. Either inflate overload inflates the layout and delegates to
 * bind. bind resolves the ten children by ID in order and either builds the holder or throws,
 * naming the first missing ID. Callers place the layout in a hierarchy through getRoot; the holder
 * itself attaches nothing unless inflate is asked to.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrenex.common.widget.CustomTextInputLayout;

public final class LayoutAppointmentSelectBranchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each edit text is looked up by its own ID rather than read from its paired input layout, so
   * both views must carry their own IDs in the layout.
   */
  @NonNull
  public final TextInputEditText branchEditText;

  @NonNull
  public final CustomTextInputLayout branchTextInputLayout;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final CustomTextInputLayout cityTextInputLayout;

  @NonNull
  public final TextInputEditText regionEditText;

  @NonNull
  public final CustomTextInputLayout regionTextInputLayout;

  @NonNull
  public final Button selectBranchButton;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  public LayoutAppointmentSelectBranchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText branchEditText,
      @NonNull CustomTextInputLayout branchTextInputLayout,
      @NonNull TextInputEditText cityEditText, @NonNull CustomTextInputLayout cityTextInputLayout,
      @NonNull TextInputEditText regionEditText,
      @NonNull CustomTextInputLayout regionTextInputLayout, @NonNull Button selectBranchButton,
      @NonNull View separator, @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.branchEditText = branchEditText;
    this.branchTextInputLayout = branchTextInputLayout;
    this.cityEditText = cityEditText;
    this.cityTextInputLayout = cityTextInputLayout;
    this.regionEditText = regionEditText;
    this.regionTextInputLayout = regionTextInputLayout;
    this.selectBranchButton = selectBranchButton;
    this.separator = separator;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppointmentSelectBranchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppointmentSelectBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view explicitly keeps the returned view
    // the inflated root. With attach true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.layout_appointment_select_branch, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppointmentSelectBranchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth. A null result means no view in the tree carries that ID.
      id = R.id.branchEditText;
      TextInputEditText branchEditText = rootView.findViewById(id);
      if (branchEditText == null) {
        break missingId;
      }

      id = R.id.branchTextInputLayout;
      CustomTextInputLayout branchTextInputLayout = rootView.findViewById(id);
      if (branchTextInputLayout == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      TextInputEditText cityEditText = rootView.findViewById(id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.cityTextInputLayout;
      CustomTextInputLayout cityTextInputLayout = rootView.findViewById(id);
      if (cityTextInputLayout == null) {
        break missingId;
      }

      id = R.id.regionEditText;
      TextInputEditText regionEditText = rootView.findViewById(id);
      if (regionEditText == null) {
        break missingId;
      }

      id = R.id.regionTextInputLayout;
      CustomTextInputLayout regionTextInputLayout = rootView.findViewById(id);
      if (regionTextInputLayout == null) {
        break missingId;
      }

      id = R.id.selectBranchButton;
      Button selectBranchButton = rootView.findViewById(id);
      if (selectBranchButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // All ten lookups have succeeded at this point; the cast requires the root to be a
      // ConstraintLayout.
      return new LayoutAppointmentSelectBranchBinding((ConstraintLayout) rootView, branchEditText,
          branchTextInputLayout, cityEditText, cityTextInputLayout, regionEditText,
          regionTextInputLayout, selectBranchButton, separator, subtitleTextView, titleTextView);
    }
    // Example: if cityEditText were absent, the checks stop at that lookup and id equals
    // R.id.cityEditText. The exception message then ends with id/cityEditText, and the views after
    // it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
