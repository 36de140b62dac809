/*
 * Binds the fragment_select_driving_licenses layout to typed references: its root
 * ConstraintLayout, a button, a RecyclerView, a separator and two text views. The inflate methods
 * build the view tree and pass its root to bind, which finds each child by ID and hands the
 * results to the constructor. bind can also be called on a tree that was inflated elsewhere. All
 * fields are final and set once, so a binding always points at the tree it was built from.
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

public final class FragmentSelectDrivingLicensesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button goNextButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separator1;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Takes views that have already been found and does no lookup of its own; bind is the path that
   * confirms each child exists before calling this.
   */
  public FragmentSelectDrivingLicensesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button goNextButton, @NonNull RecyclerView recyclerView,
      @NonNull View separator1, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.goNextButton = goNextButton;
    this.recyclerView = recyclerView;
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
  public static FragmentSelectDrivingLicensesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has no parent to build the root's layout parameters
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDrivingLicensesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when the caller asks for it. The parent is passed only
    // so the root's layout parameters can be built for it; attaching is done by addView below.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_select_driving_licenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDrivingLicensesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before every lookup, so when a break leaves the block it holds the ID that failed.
    // For example, if goNextButton is found but recyclerView is not, id is R.id.recyclerView when
    // the resource name is read below.
    missingId: {
      id = R.id.goNextButton;
      Button goNextButton = rootView.findViewById(id);
      if (goNextButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // The cast means a root of any type other than ConstraintLayout throws ClassCastException
      // here, after all five children were found, rather than the missing-view error.
      return new FragmentSelectDrivingLicensesBinding((ConstraintLayout) rootView, goNextButton,
          recyclerView, separator1, subtitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
