/*
 * Gives typed access to the views of the notification settings layout, so callers use fields
 * instead of repeated lookups. Either inflate overload inflates
 * R.layout.fragment_notification_settings and passes the result to bind. bind finds the eleven
 * required ids in a fixed order, wraps the two included loader layouts in their own binding
 * classes, and only then calls the constructor. If any id is absent, bind throws a
 * NullPointerException naming it, so a binding object never exists with a view missing.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutLoaderBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBubbleBinding;
import com.zalvotor.android.individual.R;
import com.google.android.material.appbar.AppBarLayout;
import com.zenrenex.common.widget.BlurredButton;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout and the value getRoot returns; bind casts the view it receives
   * to ConstraintLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView evdaraLogo;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Binding of an included loader layout rather than a plain view; the views inside it are reached
   * through this object. loadingView is a second, separate nested binding found under its own id.
   */
  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding bubbleLoadingView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final BlurredButton enableButton;

  @NonNull
  public final TextView enableLaterTextView;

  @NonNull
  public final LayoutLoaderBinding loadingView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final Button notNowButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the given references as they are, with no checks; bind is the path that confirms each
   * one exists before calling this.
   */
  public FragmentNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView evdaraLogo, @NonNull AppBarLayout appBarLayout,
      @NonNull LayoutLoaderPrimaryBubbleBinding bubbleLoadingView,
      @NonNull FrameLayout contentView, @NonNull BlurredButton enableButton,
      @NonNull TextView enableLaterTextView, @NonNull LayoutLoaderBinding loadingView,
      @NonNull TextView messageTextView, @NonNull Button notNowButton,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.evdaraLogo = evdaraLogo;
    this.appBarLayout = appBarLayout;
    this.bubbleLoadingView = bubbleLoadingView;
    this.contentView = contentView;
    this.enableButton = enableButton;
    this.enableLaterTextView = enableLaterTextView;
    this.loadingView = loadingView;
    this.messageTextView = messageTextView;
    this.notNowButton = notNowButton;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater applies no container layout params to the root and attaches it
   * nowhere.
   */
  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent's type while
    // still returning the layout's own root. With true it would return parent instead, which bind
    // could not use. When attachToParent is true, parent must not be null, because it is
    // dereferenced below.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that could not be found.
    int id;
    missingId: {
      id = R.id.evdaraLogo;
      ImageView evdaraLogo = (ImageView) rootView.findViewById(id);
      if (evdaraLogo == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bubbleLoadingView;
      View bubbleLoadingView = rootView.findViewById(id);
      if (bubbleLoadingView == null) {
        break missingId;
      }
      // The view found under the include's id is handed to the nested binding class, which
      // resolves the views inside it.
      LayoutLoaderPrimaryBubbleBinding bindingBubbleLoadingView = LayoutLoaderPrimaryBubbleBinding.bind(bubbleLoadingView);

      id = R.id.contentView;
      FrameLayout contentView = (FrameLayout) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.enableButton;
      BlurredButton enableButton = (BlurredButton) rootView.findViewById(id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.enableLaterTextView;
      TextView enableLaterTextView = (TextView) rootView.findViewById(id);
      if (enableLaterTextView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderBinding bindingLoadingView = LayoutLoaderBinding.bind(loadingView);

      id = R.id.messageTextView;
      TextView messageTextView = (TextView) rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.notNowButton;
      Button notNowButton = (Button) rootView.findViewById(id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed.
      return new FragmentNotificationSettingsBinding((ConstraintLayout) rootView, evdaraLogo,
          appBarLayout, bindingBubbleLoadingView, contentView, enableButton, enableLaterTextView,
          bindingLoadingView, messageTextView, notNowButton, titleTextView, toolbar);
    }
    // id still holds the lookup that failed, and getResourceName turns it into package:type/name
    // form. For example, an absent enableButton yields a message ending in id/enableButton.
    // Lookups run in field order, so when several views are absent only the first is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
