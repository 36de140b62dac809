/*
 * Inflates or wraps the fragment_travel_permit_details layout and holds final references to its
 * toolbar, scroll container, list and cancel button. It also holds bindings for three included
 * layouts: error, bubble loader and loader. Both inflate overloads hand the inflated tree to bind,
 * which checks each id in order and binds the included layouts through their own bind methods. It
 * either returns a fully populated object or throws NullPointerException naming the first absent
 * id.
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

public final class FragmentTravelPermitDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding bubbleLoadingView;

  @NonNull
  public final Button cancelPermitButton;

  @NonNull
  public final NestedScrollView contentView;

  /**
   * Binding for the included error layout, not a View; bind passes the view under R.id.errorView
   * to LayoutErrorBinding.bind.
   */
  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * No argument is checked here; only bind ensures that each reference came from the layout.
   */
  public FragmentTravelPermitDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLoaderPrimaryBubbleBinding bubbleLoadingView,
      @NonNull Button cancelPermitButton, @NonNull NestedScrollView contentView,
      @NonNull LayoutErrorBinding errorView, @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bubbleLoadingView = bubbleLoadingView;
    this.cancelPermitButton = cancelPermitButton;
    this.contentView = contentView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, typed more narrowly than View.
    return rootView;
  }

  @NonNull
  public static FragmentTravelPermitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelPermitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_travel_permit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelPermitDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Each id is set before its lookup, so after a break it still holds the failing one; with
      // only errorView absent, three lookups pass and the message names errorView.
      id = R.id.bubbleLoadingView;
      View bubbleLoadingView = rootView.findViewById(id);
      if (bubbleLoadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBubbleBinding binding_bubbleLoadingView = LayoutLoaderPrimaryBubbleBinding.bind(bubbleLoadingView);

      id = R.id.cancelPermitButton;
      Button cancelPermitButton = rootView.findViewById(id);
      if (cancelPermitButton == null) {
        break missingId;
      }

      id = R.id.contentView;
      NestedScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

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

      // Reached only when every lookup found a view; the cast requires a ConstraintLayout root.
      return new FragmentTravelPermitDetailsBinding((ConstraintLayout) rootView,
          binding_bubbleLoadingView, cancelPermitButton, contentView, binding_errorView,
          binding_loadingView, recyclerView, toolbar);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
