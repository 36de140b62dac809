/*
 * Binds the OTP verification layout: a FrameLayout root holding a transparent loader include, a
 * pattern image and a toolbar. inflate builds R.layout.fragment_otp_verification and forwards its
 * root to bind. bind resolves the ids in the order loadingView, patternImageView, toolbar, wraps
 * the loader in its own binding, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutLoaderTransparentBinding;
import com.zalvotor.android.individual.R;

public final class FragmentOtpVerificationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Binding of the included loader layout, not a plain view; its contents are reached through it.
   */
  @NonNull
  public final LayoutLoaderTransparentBinding loadingView;

  @NonNull
  public final ImageView patternImageView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentOtpVerificationBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutLoaderTransparentBinding loadingView, @NonNull ImageView patternImageView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.patternImageView = patternImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root, which bind needs. Attaching is done by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpVerificationBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that could not be found.
    int id;
    missingId: {
      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderTransparentBinding bindingLoadingView = LayoutLoaderTransparentBinding.bind(loadingView);

      id = R.id.patternImageView;
      ImageView patternImageView = (ImageView) rootView.findViewById(id);
      if (patternImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentOtpVerificationBinding((FrameLayout) rootView, bindingLoadingView,
          patternImageView, toolbar);
    }
    // For a layout lacking patternImageView, id holds R.id.patternImageView here and the message
    // ends with id/patternImageView. The loader binding already built is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
