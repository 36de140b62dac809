/*
 * Binds the tab_dashboard layout, a LinearLayout holding a counter text and a title text, into
 * final references. inflate builds the tree from the resource and calls bind; bind finds the
 * counter first and then the title, and throws with the name of the first one missing, so a
 * returned binding holds both views.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

public final class TabDashboardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found before tabTitleTextView, so when both are absent the error names this one.
   */
  @NonNull
  public final TextView tabCounterTextView;

  @NonNull
  public final TextView tabTitleTextView;

  public TabDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tabCounterTextView, @NonNull TextView tabTitleTextView) {
    this.rootView = rootView;
    this.tabCounterTextView = tabCounterTextView;
    this.tabTitleTextView = tabTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attaching waits for the
    // attachToParent check.
    View root = inflater.inflate(R.layout.tab_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tabCounterTextView;
      TextView tabCounterTextView = (TextView) rootView.findViewById(id);
      if (tabCounterTextView == null) {
        break missingId;
      }

      id = R.id.tabTitleTextView;
      TextView tabTitleTextView = (TextView) rootView.findViewById(id);
      if (tabTitleTextView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new TabDashboardBinding((LinearLayout) rootView, tabCounterTextView, tabTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
