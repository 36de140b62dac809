/*
 * Binds the fragment_view_appointment layout, whose root is a CoordinatorLayout, to typed fields
 * for its app bar, collapsing toolbar, toolbar, text views, content list and info container.
 * Either inflate overload inflates the layout and passes the root to bind, which can also be
 * called on an existing tree. bind finds each required child by id, wraps the three included
 * layouts (bubble loader, error and loader) in their own binding classes, and hands all of them to
 * the constructor. A missing view ends the search with a NullPointerException that names it.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBubbleBinding;
import com.zalvotor.android.individual.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenrenex.common.widget.CustomTextView;

public final class FragmentViewAppointmentBinding implements ViewBinding {
  /**
   * Top-level view. bind casts its argument to CoordinatorLayout, so a root of another type fails
   * with ClassCastException after all lookups pass.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * findViewById's generic result is cast to CustomTextView when assigned in bind, so a view of
   * another class under this id throws ClassCastException there.
   */
  @NonNull
  public final CustomTextView appointmentAddressTextView;

  @NonNull
  public final TextView appointmentDateTextView;

  @NonNull
  public final TextView appointmentTypeTextView;

  /**
   * One of three included layouts held as a binding. The bubble loader and the plain loader are
   * separate fields with separate ids, and both must be present.
   */
  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding bubbleLoadingView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RecyclerView contentView;

  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentViewAppointmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomTextView appointmentAddressTextView,
      @NonNull TextView appointmentDateTextView, @NonNull TextView appointmentTypeTextView,
      @NonNull LayoutLoaderPrimaryBubbleBinding bubbleLoadingView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull RecyclerView contentView, @NonNull LayoutErrorBinding errorView,
      @NonNull LinearLayout infoContainer, @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appointmentAddressTextView = appointmentAddressTextView;
    this.appointmentDateTextView = appointmentDateTextView;
    this.appointmentTypeTextView = appointmentTypeTextView;
    this.bubbleLoadingView = bubbleLoadingView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.errorView = errorView;
    this.infoContainer = infoContainer;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to CoordinatorLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params and inflate returns the
    // new root; the root is then added by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_view_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAppointmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup leaves this block with id naming the view that was not found, skipping the
    // return. Lookups run in alphabetical order of id name and stop at the first miss, so later
    // views are not checked.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appointmentAddressTextView;
      CustomTextView appointmentAddressTextView = rootView.findViewById(id);
      if (appointmentAddressTextView == null) {
        break missingId;
      }

      id = R.id.appointmentDateTextView;
      TextView appointmentDateTextView = rootView.findViewById(id);
      if (appointmentDateTextView == null) {
        break missingId;
      }

      id = R.id.appointmentTypeTextView;
      TextView appointmentTypeTextView = rootView.findViewById(id);
      if (appointmentTypeTextView == null) {
        break missingId;
      }

      id = R.id.bubbleLoadingView;
      // Found as a plain View and wrapped only after the null check, so the included binding's
      // bind is never handed null.
      View bubbleLoadingView = rootView.findViewById(id);
      if (bubbleLoadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBubbleBinding binding_bubbleLoadingView = LayoutLoaderPrimaryBubbleBinding.bind(bubbleLoadingView);

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      RecyclerView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      id = R.id.infoContainer;
      LinearLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding binding_loadingView = LayoutLoaderPrimaryBinding.bind(loadingView);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new FragmentViewAppointmentBinding((CoordinatorLayout) rootView, appBarLayout,
          appointmentAddressTextView, appointmentDateTextView, appointmentTypeTextView,
          binding_bubbleLoadingView, collapsingToolbarLayout, contentView, binding_errorView,
          infoContainer, binding_loadingView, toolbar);
    }
    // For example, if the date view exists but appointmentTypeTextView does not, the block is left
    // with id equal to R.id.appointmentTypeTextView, and the message names that id. The views from
    // bubbleLoadingView on are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
