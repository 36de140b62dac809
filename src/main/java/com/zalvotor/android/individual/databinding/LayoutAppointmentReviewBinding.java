/*
 * Holds typed references to the views of the appointment review layout: a RecyclerView, a Button,
 * two plain separator Views and two TextViews under a ConstraintLayout root. The inflate overloads
 * inflate the layout and hand the root to bind. bind resolves the six children by ID in a fixed
 * order and constructs the holder, or throws naming the first ID it could not resolve. The fields
 * are final and set only by the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

public final class LayoutAppointmentReviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button reviewInformationButton;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator1;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Performs no checks of its own; bind is the path that ensures every argument was actually
   * found.
   */
  public LayoutAppointmentReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Button reviewInformationButton,
      @NonNull View separator, @NonNull View separator1, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.reviewInformationButton = reviewInformationButton;
    this.separator = separator;
    this.separator1 = separator1;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppointmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppointmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, while a parent still supplies layout
    // parameters for the root. The explicit addView below attaches it only when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_appointment_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppointmentReviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The order of these lookups only decides which ID is reported when several are missing. If
      // both separator and titleTextView are absent, the message names separator.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reviewInformationButton;
      Button reviewInformationButton = rootView.findViewById(id);
      if (reviewInformationButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = rootView.findViewById(id);
      if (separator1 == null) {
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

      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here, after all child lookups succeed.
      return new LayoutAppointmentReviewBinding((ConstraintLayout) rootView, recyclerView,
          reviewInformationButton, separator, separator1, subtitleTextView, titleTextView);
    }
    // Reached only through a break; id is the failing lookup's ID, resolved to its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
