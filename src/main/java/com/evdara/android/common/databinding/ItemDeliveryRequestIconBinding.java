/*
 * Gives typed access to the views of the item_delivery_request_icon layout: a ConstraintLayout
 * root plus three text views and an icon, kept in final fields. Both inflate overloads end in
 * bind, which finds each child by ID under the given root and passes them to the constructor, so a
 * binding exists only when every child was found.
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

public final class ItemDeliveryRequestIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryStatusTextView;

  @NonNull
  public final TextView documentTypeTextView;

  @NonNull
  public final TextView extraTextView;

  @NonNull
  public final ImageView iconImageView;

  public ItemDeliveryRequestIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliveryStatusTextView, @NonNull TextView documentTypeTextView,
      @NonNull TextView extraTextView, @NonNull ImageView iconImageView) {
    this.rootView = rootView;
    this.deliveryStatusTextView = deliveryStatusTextView;
    this.documentTypeTextView = documentTypeTextView;
    this.extraTextView = extraTextView;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryRequestIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryRequestIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the item root rather than the parent,
    // while a non-null parent still supplies layout parameters; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_delivery_request_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryRequestIconBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup, so a break leaves id naming the first
    // child not found, checked in field order from deliveryStatusTextView to iconImageView.
    missingId: {
      id = R.id.deliveryStatusTextView;
      TextView deliveryStatusTextView = rootView.findViewById(id);
      if (deliveryStatusTextView == null) {
        break missingId;
      }

      id = R.id.documentTypeTextView;
      TextView documentTypeTextView = rootView.findViewById(id);
      if (documentTypeTextView == null) {
        break missingId;
      }

      id = R.id.extraTextView;
      TextView extraTextView = rootView.findViewById(id);
      if (extraTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      return new ItemDeliveryRequestIconBinding((ConstraintLayout) rootView, deliveryStatusTextView,
          documentTypeTextView, extraTextView, iconImageView);
    }
    // Reached only by a break; for example, a missing extraTextView gives a message ending in a
    // name of the form package:id/extraTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
