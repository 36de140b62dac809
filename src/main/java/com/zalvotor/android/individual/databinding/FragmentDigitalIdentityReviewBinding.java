/*
 * Gives typed access to the views of the fragment_digital_identity_review layout. Both inflate
 * methods build the view tree and pass its root to bind, which looks up each required id beneath
 * that root in field order and either constructs an instance or throws naming the first id it
 * could not find. Included sub-layouts are exposed as their own binding objects, found as plain
 * views and then wrapped. Every field is final and set once in the constructor.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBubbleBinding;
import com.zalvotor.android.individual.R;
import com.google.android.material.appbar.AppBarLayout;
import com.zenrenex.common.widget.CustomNestedScrollView;

public final class FragmentDigitalIdentityReviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button activateDigitalIdentityButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Not a View but the binding object wrapping the included view found under
   * R.id.bubbleLoadingView.
   */
  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding bubbleLoadingView;

  @NonNull
  public final CustomNestedScrollView contentView;

  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final LayoutLoaderPrimaryBinding fullLoadingView;

  @NonNull
  public final TextView noticeTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separator2;

  @NonNull
  public final Toolbar toolbar;

  public FragmentDigitalIdentityReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activateDigitalIdentityButton, @NonNull AppBarLayout appBarLayout,
      @NonNull LayoutLoaderPrimaryBubbleBinding bubbleLoadingView,
      @NonNull CustomNestedScrollView contentView, @NonNull LayoutErrorBinding errorView,
      @NonNull LayoutLoaderPrimaryBinding fullLoadingView, @NonNull TextView noticeTextView,
      @NonNull RecyclerView recyclerView, @NonNull View separator2, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activateDigitalIdentityButton = activateDigitalIdentityButton;
    this.appBarLayout = appBarLayout;
    this.bubbleLoadingView = bubbleLoadingView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.fullLoadingView = fullLoadingView;
    this.noticeTextView = noticeTextView;
    this.recyclerView = recyclerView;
    this.separator2 = separator2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalIdentityReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflater has no container to build LayoutParams for the layout's root
    // from; prefer the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalIdentityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only supplies LayoutParams; with true the inflater would
    // return the parent instead of the layout root, which bind could not use, so attaching is done
    // by addView instead.
    View root = inflater.inflate(R.layout.fragment_digital_identity_review, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalIdentityReviewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.activateDigitalIdentityButton;
      Button activateDigitalIdentityButton = rootView.findViewById(id);
      if (activateDigitalIdentityButton == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bubbleLoadingView;
      View bubbleLoadingView = rootView.findViewById(id);
      if (bubbleLoadingView == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested binding never receives null.
      LayoutLoaderPrimaryBubbleBinding bubbleLoadingViewBinding = LayoutLoaderPrimaryBubbleBinding.bind(bubbleLoadingView);

      id = R.id.contentView;
      CustomNestedScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      LayoutErrorBinding errorViewBinding = LayoutErrorBinding.bind(errorView);

      id = R.id.fullLoadingView;
      View fullLoadingView = rootView.findViewById(id);
      if (fullLoadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding fullLoadingViewBinding = LayoutLoaderPrimaryBinding.bind(fullLoadingView);

      id = R.id.noticeTextView;
      TextView noticeTextView = rootView.findViewById(id);
      if (noticeTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = rootView.findViewById(id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a ConstraintLayout fails here with
      // ClassCastException.
      return new FragmentDigitalIdentityReviewBinding((ConstraintLayout) rootView,
          activateDigitalIdentityButton, appBarLayout, bubbleLoadingViewBinding, contentView,
          errorViewBinding, fullLoadingViewBinding, noticeTextView, recyclerView, separator2,
          toolbar);
    }
    // Reached only through a break: if the button and app bar are found but bubbleLoadingView is
    // absent, id equals R.id.bubbleLoadingView and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
