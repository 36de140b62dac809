/*
 * Holds typed references to the views of the second time-selection layout: a nested
 * ConstraintLayout, a TextView, two ImageViews, a ViewPager2, a Button, three separator Views and
 * two more TextViews, all under a ConstraintLayout root. The inflate overloads inflate the layout
 * and pass the root to bind. bind resolves the eleven children by ID in order and either
 * constructs the holder or throws, naming the first unresolved ID.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvotor.android.individual.R;

public final class LayoutAppointmentSelectTime2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * monthContainer is looked up by ID like the other children; bind does not check whether the
   * month text and image views sit inside it.
   */
  @NonNull
  public final ConstraintLayout monthContainer;

  @NonNull
  public final TextView monthTextView;

  @NonNull
  public final ImageView nextMonthImageView;

  @NonNull
  public final ImageView previousMonthImageView;

  @NonNull
  public final Button reviewInformationButton;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator3;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ViewPager2 weekViewPager;

  /**
   * The constructor trusts its arguments; only bind checks that each view was found.
   */
  public LayoutAppointmentSelectTime2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout monthContainer, @NonNull TextView monthTextView,
      @NonNull ImageView nextMonthImageView, @NonNull ImageView previousMonthImageView,
      @NonNull Button reviewInformationButton, @NonNull View separator, @NonNull View separator1,
      @NonNull View separator3, @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull ViewPager2 weekViewPager) {
    this.rootView = rootView;
    this.monthContainer = monthContainer;
    this.monthTextView = monthTextView;
    this.nextMonthImageView = nextMonthImageView;
    this.previousMonthImageView = previousMonthImageView;
    this.reviewInformationButton = reviewInformationButton;
    this.separator = separator;
    this.separator1 = separator1;
    this.separator3 = separator3;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.weekViewPager = weekViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppointmentSelectTime2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so nothing is attached and no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppointmentSelectTime2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the inflated root rather than the
    // parent. A parent passed in still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_appointment_select_time_2, parent, false);
    if (attachToParent) {
      // Attaches only when requested; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppointmentSelectTime2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Each findViewById result is cast to the declared type by assignment, so an ID bound to the
      // wrong view class throws ClassCastException instead of reaching the missing-ID report.
      id = R.id.monthContainer;
      ConstraintLayout monthContainer = rootView.findViewById(id);
      if (monthContainer == null) {
        break missingId;
      }

      id = R.id.monthTextView;
      TextView monthTextView = rootView.findViewById(id);
      if (monthTextView == null) {
        break missingId;
      }

      id = R.id.nextMonthImageView;
      ImageView nextMonthImageView = rootView.findViewById(id);
      if (nextMonthImageView == null) {
        break missingId;
      }

      id = R.id.previousMonthImageView;
      ImageView previousMonthImageView = rootView.findViewById(id);
      if (previousMonthImageView == null) {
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

      id = R.id.separator3;
      View separator3 = rootView.findViewById(id);
      if (separator3 == null) {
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

      id = R.id.weekViewPager;
      // This is the last lookup: if every earlier ID resolved but the pager is missing, the
      // exception names weekViewPager.
      ViewPager2 weekViewPager = rootView.findViewById(id);
      if (weekViewPager == null) {
        break missingId;
      }

      // The root is cast without an ID check, so it must be a ConstraintLayout for bind to
      // succeed.
      return new LayoutAppointmentSelectTime2Binding((ConstraintLayout) rootView, monthContainer,
          monthTextView, nextMonthImageView, previousMonthImageView, reviewInformationButton,
          separator, separator1, separator3, subtitleTextView, titleTextView, weekViewPager);
    }
    // Reached only by a break, with id naming the view that was not found; getResourceName renders
    // it as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
