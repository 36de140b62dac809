/*
 * Gathers the notification-settings screen's views behind typed final fields. The inflate
 * overloads expand fragment_notification_settings and hand the root to bind. bind checks eleven
 * child ids in alphabetical order and stops at the first missing one with a NullPointerException
 * naming it. Three of the children, bubbleLoadingView, errorView and loadingView, are included
 * layouts, and each is wrapped by its own layout's binding, so callers reach those layouts through
 * the nested binding objects.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;
import com.google.android.material.appbar.AppBarLayout;
import com.zenrenex.common.widget.BlurredButton;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
  /**
   * Root ConstraintLayout; bind fills it by casting the view it is given.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Nested binding built from the view with id bubbleLoadingView; this screen also holds a second
   * loader, loadingView, of a different binding type.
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
  public final LayoutErrorBinding errorView;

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
   * Stores references as given, with no lookups or checks; bind is the path that finds each one
   * inside the same root.
   */
  public FragmentNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull LayoutLoaderPrimaryBubbleBinding bubbleLoadingView,
      @NonNull FrameLayout contentView, @NonNull BlurredButton enableButton,
      @NonNull TextView enableLaterTextView, @NonNull LayoutErrorBinding errorView,
      @NonNull LayoutLoaderBinding loadingView, @NonNull TextView messageTextView,
      @NonNull Button notNowButton, @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bubbleLoadingView = bubbleLoadingView;
    this.contentView = contentView;
    this.enableButton = enableButton;
    this.enableLaterTextView = enableLaterTextView;
    this.errorView = errorView;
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

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given; the parent only supplies LayoutParams,
    // and attaching happens through addView.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed check breaks here with id set to the view just tried. For example, if only
    // titleTextView is absent, nine checks pass, id holds R.id.titleTextView, and the message
    // names it.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Included layouts are fetched as plain View and then wrapped; the wrap happens right after
      // the null check, and the later ids are still checked afterwards.
      id = R.id.bubbleLoadingView;
      View bubbleLoadingView = rootView.findViewById(id);
      if (bubbleLoadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBubbleBinding binding_bubbleLoadingView = LayoutLoaderPrimaryBubbleBinding.bind(bubbleLoadingView);

      id = R.id.contentView;
      FrameLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.enableButton;
      BlurredButton enableButton = rootView.findViewById(id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.enableLaterTextView;
      TextView enableLaterTextView = rootView.findViewById(id);
      if (enableLaterTextView == null) {
        break missingId;
      }

      // errorView and loadingView follow the same fetch-then-wrap pattern, each with its own
      // binding type.
      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderBinding binding_loadingView = LayoutLoaderBinding.bind(loadingView);

      id = R.id.messageTextView;
      TextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.notNowButton;
      Button notNowButton = rootView.findViewById(id);
      if (notNowButton == null) {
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

      // The cast to ConstraintLayout comes last, so every missing-id error is raised before a
      // wrong root type could fail the cast.
      return new FragmentNotificationSettingsBinding((ConstraintLayout) rootView, appBarLayout,
          binding_bubbleLoadingView, contentView, enableButton, enableLaterTextView,
          binding_errorView, binding_loadingView, messageTextView, notNowButton, titleTextView,
          toolbar);
    }
    // Converts the numeric id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
