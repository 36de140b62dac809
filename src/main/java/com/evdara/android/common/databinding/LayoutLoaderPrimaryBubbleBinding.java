/*
 * Binds the layout_loader_primary_bubble layout, whose root is a FrameLayout that doubles as the
 * bubbleLoader field, to typed fields for its loader image and loading message. The inflate
 * overloads build the view tree and pass its root to bind. bind checks the root's type first, then
 * the two children in order, and throws on the first problem it finds.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;

public final class LayoutLoaderPrimaryBubbleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is the root view itself, cast to FrameLayout, so it refers to the same object as
   * rootView.
   */
  @NonNull
  public final FrameLayout bubbleLoader;

  @NonNull
  public final ImageView loaderImageView;

  @NonNull
  public final TextView loadingMessageTextView;

  public LayoutLoaderPrimaryBubbleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bubbleLoader, @NonNull ImageView loaderImageView,
      @NonNull TextView loadingMessageTextView) {
    this.rootView = rootView;
    this.bubbleLoader = bubbleLoader;
    this.loaderImageView = loaderImageView;
    this.loadingMessageTextView = loadingMessageTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoaderPrimaryBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoaderPrimaryBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation. A true value with a null parent throws
    // when addView is called.
    View root = inflater.inflate(R.layout.layout_loader_primary_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoaderPrimaryBubbleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    missingId: {
      // Unlike the other loader bindings, this cast runs before any ID lookup. A root that is not
      // a FrameLayout fails with ClassCastException even if both children exist.
      FrameLayout bubbleLoader = (FrameLayout) rootView;

      id = R.id.loaderImageView;
      ImageView loaderImageView = rootView.findViewById(id);
      if (loaderImageView == null) {
        break missingId;
      }

      id = R.id.loadingMessageTextView;
      TextView loadingMessageTextView = rootView.findViewById(id);
      if (loadingMessageTextView == null) {
        break missingId;
      }

      return new LayoutLoaderPrimaryBubbleBinding((FrameLayout) rootView, bubbleLoader,
          loaderImageView, loadingMessageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
