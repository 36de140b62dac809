/*
 * Binds the layout_error layout, a LinearLayout root holding an image, a title, a message text and
 * a retry button. Each inflate overload inflates the layout and passes it to bind. bind looks up
 * the four children by ID in a fixed order and builds the binding once all are found. The first
 * absent child ends the search and is reported by its resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final TextView errorTitleTextView;

  @NonNull
  public final Button retryButton;

  public LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorImageView,
      @NonNull TextView errorMessageTextView, @NonNull TextView errorTitleTextView,
      @NonNull Button retryButton) {
    this.rootView = rootView;
    this.errorImageView = errorImageView;
    this.errorMessageTextView = errorMessageTextView;
    this.errorTitleTextView = errorTitleTextView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is left to the addView
    // call that follows.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // The lookups run image, message, title, then button. If only retryButton is missing, the
    // three earlier views are found and id ends on R.id.retryButton for the message.
    int id;
    missingId: {
      id = R.id.errorImageView;
      ImageView errorImageView = rootView.findViewById(id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      TextView errorMessageTextView = rootView.findViewById(id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.errorTitleTextView;
      TextView errorTitleTextView = rootView.findViewById(id);
      if (errorTitleTextView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new LayoutErrorBinding((LinearLayout) rootView, errorImageView, errorMessageTextView,
          errorTitleTextView, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
