/*
 * Holds typed references to the service-step screen's views: a RecyclerView, a scrolling content
 * area, several loader and error layouts, and an overlay. inflate expands fragment_service_step,
 * and bind looks up ten child ids in alphabetical order. bind wraps the four included layouts in
 * their own bindings and stops at the first missing id with a NullPointerException that names it.
 * errorView and errorViewRetry share the LayoutErrorBinding type but wrap different views.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;
import com.zenrenex.common.widget.CustomNestedScrollView;

public final class FragmentServiceStepBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final CustomNestedScrollView contentView;

  @NonNull
  public final LayoutErrorBinding errorView;

  /**
   * A second instance of the same error binding type, built from the separate view with id
   * errorViewRetry.
   */
  @NonNull
  public final LayoutErrorBinding errorViewRetry;

  /**
   * fullLoadingView and loadingView wrap different loader layouts, LayoutLoaderPrimaryBinding and
   * LayoutLoaderPrimaryBubbleBinding respectively.
   */
  @NonNull
  public final LayoutLoaderPrimaryBinding fullLoadingView;

  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding loadingView;

  @NonNull
  public final FrameLayout noContentView;

  /**
   * Held as a plain View; bind applies no narrower type to it.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final RecyclerView stepperRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the given references only; no view is looked up or checked here.
   */
  public FragmentServiceStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerLayout,
      @NonNull CustomNestedScrollView contentView, @NonNull LayoutErrorBinding errorView,
      @NonNull LayoutErrorBinding errorViewRetry, @NonNull LayoutLoaderPrimaryBinding fullLoadingView,
      @NonNull LayoutLoaderPrimaryBubbleBinding loadingView, @NonNull FrameLayout noContentView,
      @NonNull View overlayView, @NonNull RecyclerView stepperRecyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.contentView = contentView;
    this.errorView = errorView;
    this.errorViewRetry = errorViewRetry;
    this.fullLoadingView = fullLoadingView;
    this.loadingView = loadingView;
    this.noContentView = noContentView;
    this.overlayView = overlayView;
    this.stepperRecyclerView = stepperRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams; attachment, if requested, is a separate addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_service_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so a missing child throws while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentServiceStepBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed check jumps past the return with id left at the view just tried. For example, with
    // only overlayView missing, seven checks pass and the message names overlayView.
    missingId: {
      id = R.id.containerLayout;
      FrameLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      CustomNestedScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // Included layouts are found as plain View, null-checked, then passed to their binding's
      // bind; the same steps repeat for errorViewRetry, fullLoadingView and loadingView.
      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      id = R.id.errorViewRetry;
      View errorViewRetry = rootView.findViewById(id);
      if (errorViewRetry == null) {
        break missingId;
      }
      LayoutErrorBinding binding_errorViewRetry = LayoutErrorBinding.bind(errorViewRetry);

      id = R.id.fullLoadingView;
      View fullLoadingView = rootView.findViewById(id);
      if (fullLoadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding binding_fullLoadingView = LayoutLoaderPrimaryBinding.bind(fullLoadingView);

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBubbleBinding binding_loadingView = LayoutLoaderPrimaryBubbleBinding.bind(loadingView);

      id = R.id.noContentView;
      FrameLayout noContentView = rootView.findViewById(id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = rootView.findViewById(id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.stepperRecyclerView;
      RecyclerView stepperRecyclerView = rootView.findViewById(id);
      if (stepperRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to ConstraintLayout after all lookups means any missing id is reported before a
      // wrong root type could fail the cast.
      return new FragmentServiceStepBinding((ConstraintLayout) rootView, containerLayout,
          contentView, binding_errorView, binding_errorViewRetry, binding_fullLoadingView,
          binding_loadingView, noContentView, overlayView, stepperRecyclerView, toolbar);
    }
    // Resolves the stored numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
