/*
 * Gives typed access to the item_person_service layout, a LinearLayout root with a service image
 * and a service text view. inflate builds the hierarchy and bind looks up the image and text by
 * ID; the container field is filled from the root rather than by a lookup, so only two children
 * can be missing.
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

public final class ItemPersonServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView serviceImageView;

  @NonNull
  public final LinearLayout serviceItemContainer;

  @NonNull
  public final TextView serviceTextView;

  public ItemPersonServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView serviceImageView, @NonNull LinearLayout serviceItemContainer,
      @NonNull TextView serviceTextView) {
    this.rootView = rootView;
    this.serviceImageView = serviceImageView;
    this.serviceItemContainer = serviceItemContainer;
    this.serviceTextView = serviceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_person_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up first, so when it is missing the text view is never searched and
      // the image ID is reported.
      id = R.id.serviceImageView;
      ImageView serviceImageView = rootView.findViewById(id);
      if (serviceImageView == null) {
        break missingId;
      }

      // The root layout itself serves as the service item container.
      LinearLayout serviceItemContainer = (LinearLayout) rootView;

      id = R.id.serviceTextView;
      TextView serviceTextView = rootView.findViewById(id);
      if (serviceTextView == null) {
        break missingId;
      }

      // rootView and serviceItemContainer reference the same LinearLayout object, so changes made
      // through either field affect the same view.
      return new ItemPersonServiceBinding((LinearLayout) rootView, serviceImageView,
          serviceItemContainer, serviceTextView);
    }
    // Only R.id.serviceImageView or R.id.serviceTextView can reach this line, since the container
    // needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
