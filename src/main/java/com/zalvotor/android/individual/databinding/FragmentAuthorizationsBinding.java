/*
 * Gives typed access to the views of the fragment_authorizations layout: a toolbar, a tab strip, a
 * pager, a swipe-refresh container, a content frame and two included layouts for loading and empty
 * states. Callers either hand an inflater to inflate, which builds the tree and passes its root on
 * to bind, or hand an existing root straight to bind. bind looks each id up once, wraps the two
 * included roots in their own binding types, and throws a NullPointerException naming the first id
 * it cannot find. All references are final, so each new view tree needs a new instance.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.zalvotor.android.individual.R;
import com.google.android.material.tabs.TabLayout;
import com.zenrenex.common.widget.CustomViewPager;

public final class FragmentAuthorizationsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  /**
   * Holds the binding built from the included loader's root rather than the view itself, so that
   * include's child views are reached through this object.
   */
  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final LayoutNoAuthorizationsBinding noContentView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Stores the given references as they are; the NonNull annotations are not checked at run time,
   * so an instance built by hand skips the lookups that bind performs.
   */
  public FragmentAuthorizationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentView, @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull LayoutNoAuthorizationsBinding noContentView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.loadingView = loadingView;
    this.noContentView = noContentView;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorizationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorizationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; passing parent only lets it create layout params
    // suited to that container, and attaching happens just below when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_authorizations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorizationsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before searching, so on a failed check id still holds the missing one; a
    // layout lacking only the toolbar passes five checks and breaks out with R.id.toolbar.
    missingId: {
      id = R.id.contentView;
      FrameLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding binding_loadingView = LayoutLoaderPrimaryBinding.bind(loadingView);

      id = R.id.noContentView;
      View noContentView = rootView.findViewById(id);
      if (noContentView == null) {
        break missingId;
      }
      LayoutNoAuthorizationsBinding binding_noContentView = LayoutNoAuthorizationsBinding.bind(noContentView);

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentAuthorizationsBinding((ConstraintLayout) rootView, contentView,
          binding_loadingView, binding_noContentView, swipeRefresh, tabLayout, toolbar, viewPager);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the message
    // ends in something like id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
