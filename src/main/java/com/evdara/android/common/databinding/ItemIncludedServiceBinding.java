/*
 * Gives typed access to the item_included_service layout, a LinearLayout root with a service name
 * text view and a tick image. inflate creates the hierarchy and bind resolves the two children by
 * ID, failing on the first one absent.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;

public final class ItemIncludedServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView serviceNameTextView;

  @NonNull
  public final ImageView tickImageView;

  public ItemIncludedServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView serviceNameTextView, @NonNull ImageView tickImageView) {
    this.rootView = rootView;
    this.serviceNameTextView = serviceNameTextView;
    this.tickImageView = tickImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncludedServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncludedServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root pick up layout parameters without
    // being attached, and makes inflate return the root that bind expects.
    View root = inflater.inflate(R.layout.item_included_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncludedServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.serviceNameTextView;
      TextView serviceNameTextView = rootView.findViewById(id);
      if (serviceNameTextView == null) {
        break missingId;
      }

      // Reached only when the name text view was found; if the tick image is missing, id now holds
      // R.id.tickImageView for the error message.
      id = R.id.tickImageView;
      ImageView tickImageView = rootView.findViewById(id);
      if (tickImageView == null) {
        break missingId;
      }

      return new ItemIncludedServiceBinding((LinearLayout) rootView, serviceNameTextView,
          tickImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
