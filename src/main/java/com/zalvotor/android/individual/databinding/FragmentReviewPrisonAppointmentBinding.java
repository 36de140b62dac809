/*
 * Gives typed access to the views of the fragment_review_prison_appointment layout: a
 * ConstraintLayout root with a RecyclerView, a Button, two separator views and title and subtitle
 * TextViews. Inflation always ends in bind, which fetches the six children by id in a fixed order.
 * The holder is built only when every child is present; otherwise bind throws NullPointerException
 * with the name of the first missing id.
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

public final class FragmentReviewPrisonAppointmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button reviewInformationButton;

  /**
   * Typed as a plain View, so any view class under R.id.separator fits; separator1 works the same
   * way.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator1;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Fields are assigned as given; the non-null promise holds only for instances returned by bind.
   */
  public FragmentReviewPrisonAppointmentBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentReviewPrisonAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes yield no LayoutParams and are discarded.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewPrisonAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the layout's root is returned. A true attachToParent then
    // calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_review_prison_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewPrisonAppointmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reviewInformationButton;
      // findViewById is generic, so assigning the result to Button casts it. A view of another
      // class under this id throws ClassCastException instead of reaching the null check.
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

      // rootView is cast to ConstraintLayout and must be one.
      return new FragmentReviewPrisonAppointmentBinding((ConstraintLayout) rootView, recyclerView,
          reviewInformationButton, separator, separator1, subtitleTextView, titleTextView);
    }
    // If separator1 and titleTextView are both absent, id is R.id.separator1 at the break, so only
    // that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
