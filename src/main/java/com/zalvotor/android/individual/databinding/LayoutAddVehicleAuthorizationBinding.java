/*
 * Binds the add-vehicle-authorization layout, whose root is a FrameLayout, to ten child views.
 * These are a RecyclerView, a LinearLayout called contentView, a header text view, a review
 * button, and input fields paired with their layouts for calendar type, start date and end date.
 * The inflate overloads build the tree from R.layout.layout_add_vehicle_authorization and delegate
 * to bind. bind looks up each id once and either returns a binding through the constructor or
 * throws with the name of the first missing id.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrenex.common.widget.CustomTextInputLayout;

/**
 * A holder of final view references. A rebuilt view tree requires a new instance from bind or
 * inflate.
 */
public final class LayoutAddVehicleAuthorizationBinding implements ViewBinding {
  /**
   * bind casts the view it is given to FrameLayout, so this binding fits only trees whose root is
   * one.
   */
  @NonNull public final FrameLayout rootView;

  /**
   * Only the reference is stored. The adapter and layout manager are left to the code holding the
   * binding.
   */
  @NonNull public final RecyclerView authTypesRecyclerView;

  @NonNull public final TextInputEditText calendarTypeEditText;

  @NonNull public final CustomTextInputLayout calendarTypeInputLayout;

  /**
   * Found by id anywhere below the root, so bind does not require it to be a direct child of the
   * FrameLayout.
   */
  @NonNull public final LinearLayout contentView;

  @NonNull public final TextInputEditText endDateEditText;

  @NonNull public final CustomTextInputLayout endDateTextInputLayout;

  @NonNull public final TextView headerTitleTextView;

  @NonNull public final Button reviewDetailsButton;

  @NonNull public final TextInputEditText startDateEditText;

  @NonNull public final CustomTextInputLayout startDateTextInputLayout;

  /**
   * Stores the eleven references unchecked. bind guarantees they are non-null, so a direct caller
   * must do the same.
   */
  public LayoutAddVehicleAuthorizationBinding(
      @NonNull final FrameLayout rootView,
      @NonNull final RecyclerView authTypesRecyclerView,
      @NonNull final TextInputEditText calendarTypeEditText,
      @NonNull final CustomTextInputLayout calendarTypeInputLayout,
      @NonNull final LinearLayout contentView,
      @NonNull final TextInputEditText endDateEditText,
      @NonNull final CustomTextInputLayout endDateTextInputLayout,
      @NonNull final TextView headerTitleTextView,
      @NonNull final Button reviewDetailsButton,
      @NonNull final TextInputEditText startDateEditText,
      @NonNull final CustomTextInputLayout startDateTextInputLayout) {
    this.rootView = rootView;
    this.authTypesRecyclerView = authTypesRecyclerView;
    this.calendarTypeEditText = calendarTypeEditText;
    this.calendarTypeInputLayout = calendarTypeInputLayout;
    this.contentView = contentView;
    this.endDateEditText = endDateEditText;
    this.endDateTextInputLayout = endDateTextInputLayout;
    this.headerTitleTextView = headerTitleTextView;
    this.reviewDetailsButton = reviewDetailsButton;
    this.startDateEditText = startDateEditText;
    this.startDateTextInputLayout = startDateTextInputLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the ViewBinding root type to FrameLayout for callers.
    return rootView;
  }

  @NonNull
  public static LayoutAddVehicleAuthorizationBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are dropped and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddVehicleAuthorizationBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Passing false keeps inflate's return value equal to the layout root that bind needs, while a
    // non-null parent still shapes its LayoutParams.
    final View root = inflater.inflate(R.layout.layout_add_vehicle_authorization, parent, false);
    // Attachment happens here instead, adding the root as the parent's last child before the
    // lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddVehicleAuthorizationBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in alphabetical field order. For example, with contentView and
    // reviewDetailsButton both absent, the block exits at contentView and only that id is
    // reported. A view found under an id but of another class fails at the assignment with
    // ClassCastException instead.
    missingId: {
      id = R.id.authTypesRecyclerView;
      final RecyclerView authTypesRecyclerView = rootView.findViewById(id);
      if (authTypesRecyclerView == null) {
        break missingId;
      }

      id = R.id.calendarTypeEditText;
      final TextInputEditText calendarTypeEditText = rootView.findViewById(id);
      if (calendarTypeEditText == null) {
        break missingId;
      }

      id = R.id.calendarTypeInputLayout;
      final CustomTextInputLayout calendarTypeInputLayout = rootView.findViewById(id);
      if (calendarTypeInputLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      final LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.endDateEditText;
      final TextInputEditText endDateEditText = rootView.findViewById(id);
      if (endDateEditText == null) {
        break missingId;
      }

      id = R.id.endDateTextInputLayout;
      final CustomTextInputLayout endDateTextInputLayout = rootView.findViewById(id);
      if (endDateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.headerTitleTextView;
      final TextView headerTitleTextView = rootView.findViewById(id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.reviewDetailsButton;
      final Button reviewDetailsButton = rootView.findViewById(id);
      if (reviewDetailsButton == null) {
        break missingId;
      }

      id = R.id.startDateEditText;
      final TextInputEditText startDateEditText = rootView.findViewById(id);
      if (startDateEditText == null) {
        break missingId;
      }

      id = R.id.startDateTextInputLayout;
      final CustomTextInputLayout startDateTextInputLayout = rootView.findViewById(id);
      if (startDateTextInputLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The FrameLayout cast can still throw if the
      // root is of a different class.
      return new LayoutAddVehicleAuthorizationBinding(
          (FrameLayout) rootView,
          authTypesRecyclerView,
          calendarTypeEditText,
          calendarTypeInputLayout,
          contentView,
          endDateEditText,
          endDateTextInputLayout,
          headerTitleTextView,
          reviewDetailsButton,
          startDateEditText,
          startDateTextInputLayout);
    }
    // Turns the numeric id into its package:type/entry name, such as one ending in id/contentView.
    // It throws Resources.NotFoundException if the id has no entry.
    final String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
