/*
 * Binds the person list layout. It has a CoordinatorLayout root, an app bar, a collapsing toolbar
 * layout, a toolbar, account text, a content frame, a RecyclerView and a SwipeRefreshLayout. It
 * also has four included layouts held as nested bindings: error, primary loader, bubble loader and
 * no-content. inflate produces R.layout.fragment_person_list and passes its root to bind. bind
 * checks the eleven ids in field order and throws a NullPointerException naming the first one
 * absent; it builds the binding only when all are present.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBubbleBinding;
import com.evdara.android.common.databinding.LayoutNoContentBinding;
import com.zalvotor.android.individual.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentPersonListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView accountTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final LayoutErrorBinding errorView;

  /**
   * Two loader bindings exist side by side. loadingView wraps the primary loader include and
   * loadingViewBubble wraps the bubble variant, each found under a different id.
   */
  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding loadingViewBubble;

  @NonNull
  public final LayoutNoContentBinding noContentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * No validation happens here; all twelve arguments are stored as given, and only bind guarantees
   * they came from one inflated layout.
   */
  public FragmentPersonListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView accountTextView, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull FrameLayout contentView,
      @NonNull LayoutErrorBinding errorView, @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull LayoutLoaderPrimaryBubbleBinding loadingViewBubble,
      @NonNull LayoutNoContentBinding noContentView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountTextView = accountTextView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.loadingViewBubble = loadingViewBubble;
    this.noContentView = noContentView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's XML layout params and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself rather than parent. Adding it
    // afterwards attaches it just as true would, while keeping the value bind needs. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_person_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonListBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that could not be found.
    int id;
    missingId: {
      id = R.id.accountTextView;
      TextView accountTextView = (TextView) rootView.findViewById(id);
      if (accountTextView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // The cast assumes the view under this id is a CollapsingToolbarLayout; a different type
      // fails with ClassCastException rather than with the missing-id message.
      CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = (FrameLayout) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      LayoutErrorBinding bindingErrorView = LayoutErrorBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding bindingLoadingView = LayoutLoaderPrimaryBinding.bind(loadingView);

      id = R.id.loadingViewBubble;
      View loadingViewBubble = rootView.findViewById(id);
      if (loadingViewBubble == null) {
        break missingId;
      }
      // This include is bound only after the primary loader, so if both includes are missing, the
      // reported id is loadingView.
      LayoutLoaderPrimaryBubbleBinding bindingLoadingViewBubble = LayoutLoaderPrimaryBubbleBinding.bind(loadingViewBubble);

      id = R.id.noContentView;
      View noContentView = rootView.findViewById(id);
      if (noContentView == null) {
        break missingId;
      }
      LayoutNoContentBinding bindingNoContentView = LayoutNoContentBinding.bind(noContentView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // All eleven lookups passed; the root must be a CoordinatorLayout for this cast to succeed.
      return new FragmentPersonListBinding((CoordinatorLayout) rootView, accountTextView,
          appBarLayout, collapsingToolbarLayout, contentView, bindingErrorView, bindingLoadingView,
          bindingLoadingViewBubble, bindingNoContentView, recyclerView, swipeRefresh, toolbar);
    }
    // Example: with accountTextView missing, the block is left at its first check, id is
    // R.id.accountTextView, and the message ends in id/accountTextView. None of the later views
    // are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
