/*
 * Binds the fragment_otp_login layout, whose root is a BlurView exposed both as rootView and as
 * blurOverlay. inflate expands the layout and hands the root to bind, which looks up the included
 * loader and the toolbar. The loader is wrapped in its own binding, and a missing child ends in a
 * NullPointerException naming the first missing id.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;

import eightbitlab.com.blurview.BlurView;

public final class FragmentOtpLoginBinding implements ViewBinding {
  @NonNull public final BlurView rootView;

  @NonNull
  public final BlurView blurOverlay;

  @NonNull
  public final LayoutLoaderTransparentBinding loadingView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentOtpLoginBinding(@NonNull BlurView rootView,
      @NonNull BlurView blurOverlay,
      @NonNull LayoutLoaderTransparentBinding loadingView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.blurOverlay = blurOverlay;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_otp_login, parent, false);
    // parent must be non-null when attachToParent is true, and bind then runs with the root
    // already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a BlurView fails with ClassCastException before
      // any id check.
      BlurView root = (BlurView) rootView;

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // Wrapped before toolbar is looked up, so an error from the nested bind comes ahead of a
      // missing toolbar.
      LayoutLoaderTransparentBinding binding_loadingView = LayoutLoaderTransparentBinding.bind(loadingView);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // root fills both rootView and blurOverlay, so the two fields name one object.
      return new FragmentOtpLoginBinding(root, root, binding_loadingView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
