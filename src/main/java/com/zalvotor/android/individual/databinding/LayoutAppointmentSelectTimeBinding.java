/*
 * Gives typed references to the views of the layout_appointment_select_time layout, so callers can
 * reach them without looking each one up by id. Either inflate overload builds the view tree from
 * that layout and passes its root to bind. Bind finds every required view in a fixed order and
 * hands them all to the constructor. Bind can also be called directly on a tree that was inflated
 * elsewhere. Three entries, errorView, innerLoadingView and noContentView, are held as bindings of
 * their own included layouts rather than as plain views. An instance holds no state beyond these
 * eighteen final references, all set once in the constructor.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutNoContentBinding;
import com.zalvotor.android.individual.R;

public final class LayoutAppointmentSelectTimeBinding implements ViewBinding {
  /**
   * The layout root passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ViewPager2 despite its name, so code driving it must use the ViewPager2 API for
   * adapters and page callbacks, not RecyclerView's.
   */
  @NonNull
  public final ViewPager2 dateRecyclerView;

  /**
   * Holds a nested binding built from the view with id errorView, not that view itself;
   * innerLoadingView and noContentView below follow the same pattern.
   */
  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final LayoutLoaderPrimaryBinding innerLoadingView;

  @NonNull
  public final ConstraintLayout monthContainer;

  @NonNull
  public final TextView monthTextView;

  @NonNull
  public final ImageView nextMonthImageView;

  @NonNull
  public final LayoutNoContentBinding noContentView;

  @NonNull
  public final ImageView previousMonthImageView;

  @NonNull
  public final Button reviewInformationButton;

  @NonNull
  public final FrameLayout schedulesContainer;

  /**
   * The four separators are kept as plain View because bind assigns them without narrowing to any
   * widget class.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final RecyclerView slotsRecyclerView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only stores the references and checks nothing, so a caller that passes views by hand must make
   * sure they come from one tree; bind is the path that actually performs the lookups.
   */
  public LayoutAppointmentSelectTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 dateRecyclerView, @NonNull LayoutErrorBinding errorView,
      @NonNull LayoutLoaderPrimaryBinding innerLoadingView,
      @NonNull ConstraintLayout monthContainer, @NonNull TextView monthTextView,
      @NonNull ImageView nextMonthImageView, @NonNull LayoutNoContentBinding noContentView,
      @NonNull ImageView previousMonthImageView, @NonNull Button reviewInformationButton,
      @NonNull FrameLayout schedulesContainer, @NonNull View separator, @NonNull View separator1,
      @NonNull View separator2, @NonNull View separator3, @NonNull RecyclerView slotsRecyclerView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dateRecyclerView = dateRecyclerView;
    this.errorView = errorView;
    this.innerLoadingView = innerLoadingView;
    this.monthContainer = monthContainer;
    this.monthTextView = monthTextView;
    this.nextMonthImageView = nextMonthImageView;
    this.noContentView = noContentView;
    this.previousMonthImageView = previousMonthImageView;
    this.reviewInformationButton = reviewInformationButton;
    this.schedulesContainer = schedulesContainer;
    this.separator = separator;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.slotsRecyclerView = slotsRecyclerView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppointmentSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppointmentSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root instead of parent, which is
    // what bind needs; a non-null parent still supplies the root's LayoutParams. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_appointment_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attachment, so if a lookup fails the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutAppointmentSelectTimeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that could not be found.
    int id;
    // Each step sets id, then searches rootView and its descendants. The first null breaks out and
    // skips every later lookup, so only the first absent view is reported. For example, if
    // monthContainer is absent, id ends as R.id.monthContainer and monthTextView onward are never
    // searched.
    missingId: {
      id = R.id.dateRecyclerView;
      ViewPager2 dateRecyclerView = rootView.findViewById(id);
      if (dateRecyclerView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding straight away, so the nested binding exists
      // before the remaining lookups run.
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      id = R.id.innerLoadingView;
      View innerLoadingView = rootView.findViewById(id);
      if (innerLoadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding binding_innerLoadingView = LayoutLoaderPrimaryBinding.bind(innerLoadingView);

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

      id = R.id.noContentView;
      View noContentView = rootView.findViewById(id);
      if (noContentView == null) {
        break missingId;
      }
      LayoutNoContentBinding binding_noContentView = LayoutNoContentBinding.bind(noContentView);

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

      id = R.id.schedulesContainer;
      FrameLayout schedulesContainer = rootView.findViewById(id);
      if (schedulesContainer == null) {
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

      id = R.id.separator2;
      View separator2 = rootView.findViewById(id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = rootView.findViewById(id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.slotsRecyclerView;
      RecyclerView slotsRecyclerView = rootView.findViewById(id);
      if (slotsRecyclerView == null) {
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

      // The root is cast only after every lookup has succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new LayoutAppointmentSelectTimeBinding((ConstraintLayout) rootView, dateRecyclerView,
          binding_errorView, binding_innerLoadingView, monthContainer, monthTextView,
          nextMonthImageView, binding_noContentView, previousMonthImageView, reviewInformationButton,
          schedulesContainer, separator, separator1, separator2, separator3, slotsRecyclerView,
          subtitleTextView, titleTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view surfaces as NullPointerException, so callers that want to catch lookup
    // failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
