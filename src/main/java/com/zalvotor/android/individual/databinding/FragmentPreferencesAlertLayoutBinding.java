/*
 * Binds the preferences-alert fragment layout, a ConstraintLayout root whose tree contains an
 * alerts RecyclerView, an error image, an error title and a toolbar. Either inflate overload
 * builds the layout and hands its root to bind. bind finds the four children by id in field order
 * and throws naming the first one absent; only when all are found is the constructor called.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

public final class FragmentPreferencesAlertLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * No adapter or layout manager is set here; the owner has to supply both.
   */
  @NonNull
  public final RecyclerView alerts;

  /**
   * The error image and title are separate plain views rather than a nested binding, so callers
   * change them one by one.
   */
  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final TextView errorTitleTextView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentPreferencesAlertLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView alerts, @NonNull ImageView errorImageView,
      @NonNull TextView errorTitleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.alerts = alerts;
    this.errorImageView = errorImageView;
    this.errorTitleTextView = errorTitleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferencesAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off and adds the root to parent itself only when attachToParent is
   * true, in which case parent must be non-null.
   */
  @NonNull
  public static FragmentPreferencesAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preferences_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferencesAlertLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.alerts;
      RecyclerView alerts = rootView.findViewById(id);
      if (alerts == null) {
        break missingId;
      }

      id = R.id.errorImageView;
      ImageView errorImageView = rootView.findViewById(id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.errorTitleTextView;
      TextView errorTitleTextView = rootView.findViewById(id);
      if (errorTitleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout and otherwise throws
      // ClassCastException, not the missing-view error.
      return new FragmentPreferencesAlertLayoutBinding((ConstraintLayout) rootView, alerts,
          errorImageView, errorTitleTextView, toolbar);
    }
    // Reached only by a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
