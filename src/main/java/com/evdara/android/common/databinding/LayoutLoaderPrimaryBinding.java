/*
 * Wraps the layout_loader_primary layout, exposing its root, the loader image, the loading message
 * and the root again as primaryLoader. inflate turns the layout resource into a view tree and
 * delegates to bind. bind does the ID checks and constructs the immutable holder. A caller that
 * already has an inflated root can skip inflate and call bind directly. The one-argument inflate
 * produces a detached view that the caller adds to a hierarchy itself.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;

public final class LayoutLoaderPrimaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView loaderImageView;

  @NonNull
  public final TextView loadingMessageTextView;

  /**
   * Not a separate child: bind fills this with the root view, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout primaryLoader;

  public LayoutLoaderPrimaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loaderImageView, @NonNull TextView loadingMessageTextView,
      @NonNull ConstraintLayout primaryLoader) {
    this.rootView = rootView;
    this.loaderImageView = loaderImageView;
    this.loadingMessageTextView = loadingMessageTextView;
    this.primaryLoader = primaryLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoaderPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoaderPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent is used only to size the root's layout parameters,
    // and any attach is done explicitly below.
    View root = inflater.inflate(R.layout.layout_loader_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoaderPrimaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    missingId: {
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

      // Both child IDs have already been checked by this point. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException instead of the NullPointerException
      // used for missing views.
      ConstraintLayout primaryLoader = (ConstraintLayout) rootView;

      return new LayoutLoaderPrimaryBinding((ConstraintLayout) rootView, loaderImageView,
          loadingMessageTextView, primaryLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
