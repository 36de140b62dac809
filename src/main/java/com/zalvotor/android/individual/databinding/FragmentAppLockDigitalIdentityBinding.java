/*
 * Binds the fragment_app_lock_digital_identity layout, whose root is a FrameLayout, exposing an
 * app bar, a toolbar and an included layout wrapped in its own FragmentAppLockBinding. bind looks
 * up the three children in order and throws with the resource name of the first one missing.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.FragmentAppLockBinding;
import com.zalvotor.android.individual.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentAppLockDigitalIdentityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds a nested binding rather than a view; the included layout's root is reached through
   * appLockLayout.getRoot().
   */
  @NonNull
  public final FragmentAppLockBinding appLockLayout;

  @NonNull
  public final Toolbar toolbar;

  public FragmentAppLockDigitalIdentityBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FragmentAppLockBinding appLockLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appLockLayout = appLockLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppLockDigitalIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppLockDigitalIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_lock_digital_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppLockDigitalIdentityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Fetched as a plain View with no cast; the nested bind below takes this view as its root.
      id = R.id.app_lock_layout;
      View appLockLayout = rootView.findViewById(id);
      if (appLockLayout == null) {
        break missingId;
      }
      // Built before the toolbar lookup, so if the toolbar turns out to be missing, this nested
      // binding is dropped when the exception is thrown.
      FragmentAppLockBinding binding_appLockLayout = FragmentAppLockBinding.bind(appLockLayout);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The FrameLayout cast comes last and throws ClassCastException if the root has another
      // type.
      return new FragmentAppLockDigitalIdentityBinding((FrameLayout) rootView, appBarLayout,
          binding_appLockLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
