/*
 * Wraps the item_delivery_request layout, a LinearLayout root holding one CustomTextView and two
 * plain TextViews. inflate builds the tree and passes the root to bind. bind resolves the three
 * children by ID in order and throws NullPointerException naming the first ID it cannot find, so a
 * binding is returned only when all three exist.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;
import com.zenrenex.common.widget.CustomTextView;

public final class ItemDeliveryRequestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView deliveryStatusTextView;

  @NonNull
  public final TextView documentTypeTextView;

  @NonNull
  public final TextView extraTextView;

  public ItemDeliveryRequestBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView deliveryStatusTextView, @NonNull TextView documentTypeTextView,
      @NonNull TextView extraTextView) {
    this.rootView = rootView;
    this.deliveryStatusTextView = deliveryStatusTextView;
    this.documentTypeTextView = documentTypeTextView;
    this.extraTextView = extraTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item's own root; a given parent only supplies
    // layout parameters unless attachToParent adds the view by hand.
    View root = inflater.inflate(R.layout.item_delivery_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryRequestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: a failed lookup breaks out with id set to the missing ID, and the return
    // inside runs only when all three views are found.
    missingId: {
      id = R.id.deliveryStatusTextView;
      // Declared as CustomTextView, so a view with this ID but of a plain TextView type throws
      // ClassCastException on assignment instead of being reported as missing.
      CustomTextView deliveryStatusTextView = rootView.findViewById(id);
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

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemDeliveryRequestBinding((LinearLayout) rootView, deliveryStatusTextView,
          documentTypeTextView, extraTextView);
    }
    // For example, if extraTextView is absent, id still holds R.id.extraTextView and the message
    // ends with a package-qualified name ending in ":id/extraTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
