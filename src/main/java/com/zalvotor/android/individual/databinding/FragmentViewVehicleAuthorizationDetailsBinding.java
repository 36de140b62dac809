/*
 * Binds the vehicle authorization details layout to typed references, so callers reach its views
 * without repeated lookups. Either inflate method builds the layout and hands its root to bind.
 * bind finds each required view by id in a fixed order, wraps the error, bubble loader and loader
 * includes in their own binding objects, and builds one holder whose fields never change. A
 * missing view stops binding with an exception that names the resource, and the root must be a
 * ConstraintLayout for the cast to succeed.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBubbleBinding;
import com.zalvotor.android.individual.R;

/**
 * Holds one reference per required view; every field is final and set once, so a binding always
 * matches the tree it was built from.
 */
public final class FragmentViewVehicleAuthorizationDetailsBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts the view it was given to this
   * type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cancelAuthorizationButton;

  @NonNull
  public final NestedScrollView contentView;

  /**
   * Nested binding rather than a raw view: the error layout is included, and its own views are
   * reached through this object.
   */
  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding loadingBubbleView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the references as given with no checks; bind is the path that verifies each one exists
   * before calling this.
   */
  public FragmentViewVehicleAuthorizationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelAuthorizationButton, @NonNull NestedScrollView contentView,
      @NonNull LayoutErrorBinding errorView, @NonNull LayoutLoaderPrimaryBubbleBinding loadingBubbleView,
      @NonNull LayoutLoaderPrimaryBinding loadingView, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancelAuthorizationButton = cancelAuthorizationButton;
    this.contentView = contentView;
    this.errorView = errorView;
    this.loadingBubbleView = loadingBubbleView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewVehicleAuthorizationDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container from which to derive layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewVehicleAuthorizationDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params;
    // attaching, when asked, happens next, and a null parent with attachToParent true reaches
    // addView on null and fails.
    View root = inflater.inflate(R.layout.fragment_view_vehicle_authorization_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewVehicleAuthorizationDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of checks decides which id is reported: if both recyclerView and toolbar are
    // absent, the message names recyclerView because it is looked up first.
    missingId: {
      id = R.id.cancelAuthorizationButton;
      Button cancelAuthorizationButton = rootView.findViewById(id);
      if (cancelAuthorizationButton == null) {
        break missingId;
      }

      id = R.id.contentView;
      NestedScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Looked up as a plain View because only its binding is kept; the binding is made after the
      // null check, so a missing include is reported by its id here.
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      id = R.id.loadingBubbleView;
      View loadingBubbleView = rootView.findViewById(id);
      if (loadingBubbleView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBubbleBinding binding_loadingBubbleView = LayoutLoaderPrimaryBubbleBinding.bind(loadingBubbleView);

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding binding_loadingView = LayoutLoaderPrimaryBinding.bind(loadingView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // passed in is not a ConstraintLayout.
      return new FragmentViewVehicleAuthorizationDetailsBinding((ConstraintLayout) rootView,
          cancelAuthorizationButton, contentView, binding_errorView, binding_loadingBubbleView,
          binding_loadingView, recyclerView, toolbar);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example ending in id/toolbar when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
