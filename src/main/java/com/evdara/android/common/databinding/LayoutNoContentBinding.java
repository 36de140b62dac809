/*
 * Maps the layout_no_content layout onto typed fields for its image, message text and title text
 * under a ConstraintLayout root. Either inflate overload creates the views and funnels the root
 * into bind. bind checks the three child IDs in the order image, message, title and throws naming
 * the first one it cannot find. Nothing here sets text or images; it only locates the views.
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

public final class LayoutNoContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView noContentImageView;

  @NonNull
  public final TextView noContentMessageTextView;

  @NonNull
  public final TextView noContentTitleTextView;

  public LayoutNoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView noContentImageView, @NonNull TextView noContentMessageTextView,
      @NonNull TextView noContentTitleTextView) {
    this.rootView = rootView;
    this.noContentImageView = noContentImageView;
    this.noContentMessageTextView = noContentMessageTextView;
    this.noContentTitleTextView = noContentTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here. Whether the root is added to parent depends
    // solely on the attachToParent check that follows.
    View root = inflater.inflate(R.layout.layout_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's ID. A
    // fully successful pass returns from inside the block, so the code after it runs only on
    // failure.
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

      // The root is cast after all three lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutNoContentBinding((ConstraintLayout) rootView, noContentImageView,
          noContentMessageTextView, noContentTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
