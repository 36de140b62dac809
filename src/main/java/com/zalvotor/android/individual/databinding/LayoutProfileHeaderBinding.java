/*
 * Binds the layout_profile_header layout: a LinearLayout root holding an ImageView, two TextViews,
 * a ConstraintLayout and a nested LinearLayout. inflate creates the tree, attaches it to a parent
 * when asked, then calls bind. bind resolves the five children in a fixed order and stops at the
 * first one that is absent. All fields are final, so if the view tree is replaced, a new binding
 * must be built through bind.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

public final class LayoutProfileHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  /**
   * This field holds only the LinearLayout container itself; this binding keeps no references to
   * the views inside it.
   */
  @NonNull
  public final LinearLayout digitalCardsLinearLayout;

  @NonNull
  public final TextView userIdTextView;

  /**
   * The view with this id must be a ConstraintLayout or a subclass of it, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final TextView userNameTextView;

  public LayoutProfileHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull LinearLayout digitalCardsLinearLayout,
      @NonNull TextView userIdTextView, @NonNull ConstraintLayout userInfoLayout,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.digitalCardsLinearLayout = digitalCardsLinearLayout;
    this.userIdTextView = userIdTextView;
    this.userInfoLayout = userInfoLayout;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent. That keeps the view passed to bind the LinearLayout it casts to.
    View root = inflater.inflate(R.layout.layout_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.avatarImageView;
      ImageView avatarImageView = rootView.findViewById(id);
      if (avatarImageView == null) {
        break missingId;
      }

      // This lookup comes after avatarImageView, so when both views are absent the error names
      // avatarImageView.
      id = R.id.digitalCardsLinearLayout;
      LinearLayout digitalCardsLinearLayout = rootView.findViewById(id);
      if (digitalCardsLinearLayout == null) {
        break missingId;
      }

      id = R.id.userIdTextView;
      TextView userIdTextView = rootView.findViewById(id);
      if (userIdTextView == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      ConstraintLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = rootView.findViewById(id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a LinearLayout or this cast
      // fails.
      return new LayoutProfileHeaderBinding((LinearLayout) rootView, avatarImageView,
          digitalCardsLinearLayout, userIdTextView, userInfoLayout, userNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
