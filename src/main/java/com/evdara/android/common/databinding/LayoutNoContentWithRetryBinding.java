/*
 * Binds the layout_no_content_with_retry layout, which has the same image, message and title views
 * as the plain no-content layout plus a retry button, all under a ConstraintLayout root. Both
 * inflate overloads inflate the resource and call bind on the result. bind resolves the four
 * children in a fixed order and reports only the first missing one. The holder only locates views;
 * click handling for the retry button has to be attached by whoever receives the binding.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;

public final class LayoutNoContentWithRetryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView noContentImageView;

  @NonNull
  public final TextView noContentMessageTextView;

  @NonNull
  public final TextView noContentTitleTextView;

  /**
   * Found by ID like the other children. A layout without this button fails in bind rather than
   * leaving the field null.
   */
  @NonNull
  public final Button retryAgainButton;

  public LayoutNoContentWithRetryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView noContentImageView, @NonNull TextView noContentMessageTextView,
      @NonNull TextView noContentTitleTextView, @NonNull Button retryAgainButton) {
    this.rootView = rootView;
    this.noContentImageView = noContentImageView;
    this.noContentMessageTextView = noContentMessageTextView;
    this.noContentTitleTextView = noContentTitleTextView;
    this.retryAgainButton = retryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoContentWithRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoContentWithRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a true attachToParent is handled by the explicit
    // addView below, and that call requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_no_content_with_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoContentWithRetryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    missingId: {
      id = R.id.noContentImageView;
      ImageView noContentImageView = rootView.findViewById(id);
      if (noContentImageView == null) {
        break missingId;
      }

      id = R.id.noContentMessageTextView;
      TextView noContentMessageTextView = rootView.findViewById(id);
      if (noContentMessageTextView == null) {
        break missingId;
      }

      id = R.id.noContentTitleTextView;
      TextView noContentTitleTextView = rootView.findViewById(id);
      if (noContentTitleTextView == null) {
        break missingId;
      }

      // The button is checked last. If both the title and the button are missing, the error names
      // the title, because the lookups stop at the first failure.
      id = R.id.retryAgainButton;
      Button retryAgainButton = rootView.findViewById(id);
      if (retryAgainButton == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed. The remaining risk is the root cast,
      // which throws ClassCastException when the root is not a ConstraintLayout.
      return new LayoutNoContentWithRetryBinding((ConstraintLayout) rootView, noContentImageView,
          noContentMessageTextView, noContentTitleTextView, retryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
