/*
 * Gives typed access to the views of the fragment_alert layout: an action button, an error image,
 * header and message text, and a toolbar. The inflate overloads inflate the layout and pass its
 * root to bind, which finds each child by id and throws on the first one absent, naming its
 * resource.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

public final class FragmentAlertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * Refers to the same object as rootView, not to a separate child, so changes made through either
   * field affect the one view.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatImageView errorImageView;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentAlertBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull ConstraintLayout contentView, @NonNull AppCompatImageView errorImageView,
      @NonNull TextView headerTitleTextView, @NonNull TextView messageTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentView = contentView;
    this.errorImageView = errorImageView;
    this.headerTitleTextView = headerTitleTextView;
    this.messageTextView = messageTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment to id comes before its lookup so that, on a break, the message built below
      // names the view that was missing.
      id = R.id.actionButton;
      Button actionButton = (Button) rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // The root layout doubles as the content view
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      // The contentView cast above does no lookup and cannot hit a missing view, but it throws
      // ClassCastException if the root is not a ConstraintLayout, before any later child is
      // checked.
      id = R.id.errorImageView;
      AppCompatImageView errorImageView = (AppCompatImageView) rootView.findViewById(id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.headerTitleTextView;
      TextView headerTitleTextView = (TextView) rootView.findViewById(id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = (TextView) rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; contentView and the first argument are the same
      // root view.
      return new FragmentAlertBinding((ConstraintLayout) rootView, actionButton, contentView,
          errorImageView, headerTitleTextView, messageTextView, toolbar);
    }
    // Reached only by a break; getResourceName turns the stored id into its package:id/entry name,
    // so a missing toolbar gives a message ending in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
