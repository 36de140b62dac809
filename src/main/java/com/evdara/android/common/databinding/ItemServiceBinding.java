/*
 * Binds the item_service layout, a LinearLayout root that is also exposed as serviceItemContainer,
 * plus one TextView found by ID. The inflate overloads inflate the layout and pass it to bind.
 * bind casts the root, searches for serviceTextView, and throws a NullPointerException naming that
 * ID if it is missing.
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

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout serviceItemContainer;

  @NonNull
  public final TextView serviceTextView;

  public ItemServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout serviceItemContainer, @NonNull TextView serviceTextView) {
    this.rootView = rootView;
    this.serviceItemContainer = serviceItemContainer;
    this.serviceTextView = serviceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The addView below attaches the view when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // The container is the root itself, cast before the child lookup. A root that is not a
    // LinearLayout therefore fails with ClassCastException before any ID is checked.
    LinearLayout serviceItemContainer = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.serviceTextView;
      TextView serviceTextView = rootView.findViewById(id);
      if (serviceTextView == null) {
        break missingId;
      }

      return new ItemServiceBinding((LinearLayout) rootView, serviceItemContainer, serviceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
