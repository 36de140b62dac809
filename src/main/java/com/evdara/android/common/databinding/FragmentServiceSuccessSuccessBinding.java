/*
 * Wraps the fragment_service_success_success layout and holds final, typed references to its
 * views, so callers need no lookups of their own. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds every required child by ID, turns the two included layouts
 * into their own binding objects, and stops at the first view it cannot find. The constructor only
 * stores what it is given, and getRoot returns the CoordinatorLayout at the top of the tree for
 * callers that need the top-level view.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenrenex.common.widget.CustomTextView;

public final class FragmentServiceSuccessSuccessBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RecyclerView contentView;

  /**
   * Holds the binding of an included layout rather than a bare view, so that layout's children are
   * reached through this object; loadingView works the same way.
   */
  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final TextView extraTextView;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding loadingView;

  @NonNull
  public final CustomTextView messageTextView;

  @NonNull
  public final ImageView successImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the references as given, with no checks; bind is the path that supplies references all
   * found under one inflated root.
   */
  public FragmentServiceSuccessSuccessBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull RecyclerView contentView,
      @NonNull LayoutErrorBinding errorView, @NonNull TextView extraTextView,
      @NonNull LinearLayout infoContainer, @NonNull LayoutLoaderPrimaryBubbleBinding loadingView,
      @NonNull CustomTextView messageTextView, @NonNull ImageView successImageView,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.errorView = errorView;
    this.extraTextView = extraTextView;
    this.infoContainer = infoContainer;
    this.loadingView = loadingView;
    this.messageTextView = messageTextView;
    this.successImageView = successImageView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceSuccessSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceSuccessSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent; a
    // given parent still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_service_success_success, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any required ID, bind throws NullPointerException here, so a layout edit
    // that removes or renames a view fails at inflation time.
    return bind(root);
  }

  @NonNull
  public static FragmentServiceSuccessSuccessBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID that was not found,
    // and success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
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
      RecyclerView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      // An included layout is found as a plain view under its include ID and then wrapped by its
      // own binding's bind.
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      id = R.id.extraTextView;
      TextView extraTextView = rootView.findViewById(id);
      if (extraTextView == null) {
        break missingId;
      }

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
      LayoutLoaderPrimaryBubbleBinding binding_loadingView = LayoutLoaderPrimaryBubbleBinding.bind(loadingView);

      id = R.id.messageTextView;
      CustomTextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.successImageView;
      ImageView successImageView = rootView.findViewById(id);
      if (successImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // CoordinatorLayout; it is reached only after all twelve lookups succeed.
      return new FragmentServiceSuccessSuccessBinding((CoordinatorLayout) rootView, actionButton,
          appBarLayout, collapsingToolbarLayout, contentView, binding_errorView, extraTextView,
          infoContainer, binding_loadingView, messageTextView, successImageView, titleTextView,
          toolbar);
    }
    // getResourceName turns the numeric ID into its full name, so a missing toolbar gives the
    // message prefix followed by a package-qualified name ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
