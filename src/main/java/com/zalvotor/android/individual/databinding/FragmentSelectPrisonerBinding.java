/*
 * Binds the fragment_select_prisoner layout to typed references: its root ConstraintLayout, two
 * text views, a RecyclerView, a button and a plain child view. inflate builds the view tree and
 * hands its root to bind, which finds the five children by ID and passes them to the constructor.
 * bind can also be used on a tree inflated elsewhere. All fields are final and set once, so a
 * binding keeps pointing at the tree it was built from.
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

public final class FragmentSelectPrisonerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button selectDateAndTimeButton;

  @NonNull
  public final TextView subtitleTextView;

  /**
   * Holds the child with ID R.id.view, typed only as View, so callers get no widget-specific
   * methods from it.
   */
  @NonNull
  public final View view;

  public FragmentSelectPrisonerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerTitleTextView, @NonNull RecyclerView recyclerView,
      @NonNull Button selectDateAndTimeButton, @NonNull TextView subtitleTextView,
      @NonNull View view) {
    this.rootView = rootView;
    this.headerTitleTextView = headerTitleTextView;
    this.recyclerView = recyclerView;
    this.selectDateAndTimeButton = selectDateAndTimeButton;
    this.subtitleTextView = subtitleTextView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPrisonerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build the root's layout parameters from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPrisonerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the parent only informs layout parameters, and attaching
    // happens through addView. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_prisoner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPrisonerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order headerTitleTextView, recyclerView, selectDateAndTimeButton,
    // subtitleTextView, view, and id tracks the one being tried. If both recyclerView and view
    // were missing, only recyclerView would be reported, because the break happens at the first
    // failure.
    missingId: {
      id = R.id.headerTitleTextView;
      TextView headerTitleTextView = rootView.findViewById(id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectDateAndTimeButton;
      Button selectDateAndTimeButton = rootView.findViewById(id);
      if (selectDateAndTimeButton == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup but then throws
      // ClassCastException at this cast.
      return new FragmentSelectPrisonerBinding((ConstraintLayout) rootView, headerTitleTextView,
          recyclerView, selectDateAndTimeButton, subtitleTextView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
