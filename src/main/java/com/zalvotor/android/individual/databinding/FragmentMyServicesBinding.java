/*
 * Keeps typed references to the eighteen views and included layouts of the fragment_my_services
 * layout. Either inflate overload creates the tree and hands it to bind. bind checks each child in
 * a fixed order, wraps the four included layouts (error, two loaders, no-content) in their own
 * binding objects, and then calls the constructor. The first ID found missing stops the process
 * with an exception naming that resource. Fields are final, so a binding describes exactly one
 * inflated tree.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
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

public final class FragmentMyServicesBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView accountTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * This contentView is a SwipeRefreshLayout here, unlike same-named fields of other bindings, so
   * refresh calls go straight to it.
   */
  @NonNull
  public final SwipeRefreshLayout contentView;

  /**
   * These are binding objects rather than views; to show or hide the included layout, use its
   * getRoot().
   */
  @NonNull
  public final LayoutErrorBinding errorView;

  /**
   * Typed only as View, so any view class with this ID passes the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View largeBackgroundView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding loadingViewBubble;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LayoutNoContentBinding noContentView;

  @NonNull
  public final FrameLayout patternImageContainer;

  @NonNull
  public final ImageView patternImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View smallBackgroundView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardView userInfoCardView;

  /**
   * Arguments are matched by position. largeBackgroundView and smallBackgroundView share the type
   * View, so swapping them in a call still compiles but assigns the wrong views.
   */
  public FragmentMyServicesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView accountTextView, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull SwipeRefreshLayout contentView, @NonNull LayoutErrorBinding errorView,
      @NonNull View largeBackgroundView, @NonNull LinearLayout listLayout,
      @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull LayoutLoaderPrimaryBubbleBinding loadingViewBubble,
      @NonNull NestedScrollView nestedScrollView, @NonNull LayoutNoContentBinding noContentView,
      @NonNull FrameLayout patternImageContainer, @NonNull ImageView patternImageView,
      @NonNull RecyclerView recyclerView, @NonNull View smallBackgroundView,
      @NonNull Toolbar toolbar, @NonNull CardView userInfoCardView) {
    this.rootView = rootView;
    this.accountTextView = accountTextView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.errorView = errorView;
    this.largeBackgroundView = largeBackgroundView;
    this.listLayout = listLayout;
    this.loadingView = loadingView;
    this.loadingViewBubble = loadingViewBubble;
    this.nestedScrollView = nestedScrollView;
    this.noContentView = noContentView;
    this.patternImageContainer = patternImageContainer;
    this.patternImageView = patternImageView;
    this.recyclerView = recyclerView;
    this.smallBackgroundView = smallBackgroundView;
    this.toolbar = toolbar;
    this.userInfoCardView = userInfoCardView;
  }

  /**
   * This covariant override lets callers get the CoordinatorLayout without a cast, while
   * ViewBinding users see a View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps the returned view as the layout root. Otherwise the
    // inflater would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_my_services, parent, false);
    if (attachToParent) {
      // parent must not be null on this branch, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyServicesBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before every lookup so that on a break it names the failing view. The order
    // of the checks decides which ID is reported when several are missing.
    missingId: {
      id = R.id.accountTextView;
      TextView accountTextView = rootView.findViewById(id);
      if (accountTextView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      SwipeRefreshLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      // The included layout is bound only after its root is confirmed present, so a missing
      // include is reported by the outer ID.
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      id = R.id.largeBackgroundView;
      View largeBackgroundView = rootView.findViewById(id);
      if (largeBackgroundView == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding binding_loadingView = LayoutLoaderPrimaryBinding.bind(loadingView);

      // The bubble loader is a separate included layout with its own binding, checked and bound
      // independently of loadingView.
      id = R.id.loadingViewBubble;
      View loadingViewBubble = rootView.findViewById(id);
      if (loadingViewBubble == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBubbleBinding binding_loadingViewBubble = LayoutLoaderPrimaryBubbleBinding.bind(loadingViewBubble);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noContentView;
      View noContentView = rootView.findViewById(id);
      if (noContentView == null) {
        break missingId;
      }
      LayoutNoContentBinding binding_noContentView = LayoutNoContentBinding.bind(noContentView);

      id = R.id.patternImageContainer;
      FrameLayout patternImageContainer = rootView.findViewById(id);
      if (patternImageContainer == null) {
        break missingId;
      }

      id = R.id.patternImageView;
      ImageView patternImageView = rootView.findViewById(id);
      if (patternImageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smallBackgroundView;
      View smallBackgroundView = rootView.findViewById(id);
      if (smallBackgroundView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userInfoCardView;
      CardView userInfoCardView = rootView.findViewById(id);
      if (userInfoCardView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentMyServicesBinding((CoordinatorLayout) rootView, accountTextView,
          appBarLayout, collapsingToolbarLayout, contentView, binding_errorView, largeBackgroundView,
          listLayout, binding_loadingView, binding_loadingViewBubble, nestedScrollView,
          binding_noContentView, patternImageContainer, patternImageView, recyclerView,
          smallBackgroundView, toolbar, userInfoCardView);
    }
    // For example, if only userInfoCardView is missing, all seventeen earlier checks pass and the
    // break leaves id at R.id.userInfoCardView. Its resource name then appears after the message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
