/*
 * Gives typed references to the title, description, image and button of the
 * layout_no_authorizations layout, whose root is a ConstraintLayout. The inflate overloads build
 * that tree and pass its root to bind. Bind finds the four views by id in a fixed order and gives
 * them to the constructor. The first view it cannot find stops the lookups, and bind throws
 * NullPointerException naming that view's resource name.
 */
package com.zalvotor.android.individual.databinding;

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

import com.zalvotor.android.individual.R;

public final class LayoutNoAuthorizationsBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button issueNewAuthorizationButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stores the views as given; existence checks happen only in bind.
   */
  public LayoutNoAuthorizationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull ImageView imageView,
      @NonNull Button issueNewAuthorizationButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.issueNewAuthorizationButton = issueNewAuthorizationButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoAuthorizationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoAuthorizationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout's own root. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_no_authorizations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoAuthorizationsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first absent view. For example, a
    // missing imageView means the button and title are never searched.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.issueNewAuthorizationButton;
      Button issueNewAuthorizationButton = rootView.findViewById(id);
      if (issueNewAuthorizationButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast runs only once all lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutNoAuthorizationsBinding((ConstraintLayout) rootView, descriptionTextView,
          imageView, issueNewAuthorizationButton, titleTextView);
    }
    // Only reached through a break; getResourceName makes the failing id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
