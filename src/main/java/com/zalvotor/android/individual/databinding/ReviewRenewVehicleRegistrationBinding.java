/*
 * Binds the review_renew_vehicle_registration screen: a ConstraintLayout root with a toolbar, a
 * scrolling content area, a list, a separator, a terms footer, and three included sub-layouts for
 * error and loading states. inflate builds the tree and calls bind; bind finds each child by id in
 * a fixed order and throws naming the first one absent. The three included roots are not stored as
 * plain views but handed to LayoutErrorBinding, LayoutLoaderPrimaryBinding and
 * LayoutLoaderPrimaryBubbleBinding, so callers reach their inner views through those nested
 * bindings.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.zenrenex.common.widget.TermsAndConditionsFooter;

public final class ReviewRenewVehicleRegistrationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView contentView;

  /**
   * A nested binding wrapping the view found under id errorView, rather than the raw view.
   */
  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding loadingViewBubble;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TermsAndConditionsFooter termsAndConditionsFooter;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes nested bindings that are already built, so callers outside bind must bind the included
   * views themselves first.
   */
  public ReviewRenewVehicleRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView contentView, @NonNull LayoutErrorBinding errorView,
      @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull LayoutLoaderPrimaryBubbleBinding loadingViewBubble,
      @NonNull RecyclerView recyclerView, @NonNull View separatorView,
      @NonNull TermsAndConditionsFooter termsAndConditionsFooter, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.loadingViewBubble = loadingViewBubble;
    this.recyclerView = recyclerView;
    this.separatorView = separatorView;
    this.termsAndConditionsFooter = termsAndConditionsFooter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewRenewVehicleRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewRenewVehicleRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params for parent;
    // attaching happens only through addView below.
    View root = inflater.inflate(R.layout.review_renew_vehicle_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewRenewVehicleRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.contentView;
      NestedScrollView contentView = (NestedScrollView) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Looked up as a plain View because only its presence is checked here; the nested bind call
      // that follows handles what lies inside it.
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      // Runs before the later lookups, so any exception from the nested bind leaves this method
      // directly, skipping the missing-id message below, and the remaining ids are never checked.
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding binding_loadingView = LayoutLoaderPrimaryBinding.bind(loadingView);

      id = R.id.loadingViewBubble;
      View loadingViewBubble = rootView.findViewById(id);
      if (loadingViewBubble == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBubbleBinding binding_loadingViewBubble = LayoutLoaderPrimaryBubbleBinding.bind(loadingViewBubble);

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsFooter;
      TermsAndConditionsFooter termsAndConditionsFooter = (TermsAndConditionsFooter) rootView.findViewById(id);
      if (termsAndConditionsFooter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ReviewRenewVehicleRegistrationBinding((ConstraintLayout) rootView, contentView,
          binding_errorView, binding_loadingView, binding_loadingViewBubble, recyclerView,
          separatorView, termsAndConditionsFooter, toolbar);
    }
    // Reached only by break; for example, with loadingView absent, id still holds R.id.loadingView
    // and the message names it, even if toolbar is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
