/*
 * Binds the item_service_action_flat layout, where the root is the Button itself and is exposed
 * twice, as rootView and as actionButton. The inflate overloads pass the inflated view to bind,
 * which performs no ID lookups.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;

public final class ItemServiceActionFlatBinding implements ViewBinding {
  @NonNull
  public final Button rootView;

  @NonNull
  public final Button actionButton;

  public ItemServiceActionFlatBinding(@NonNull Button rootView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceActionFlatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceActionFlatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent.
    // Attaching happens in the next step, and only if asked.
    View root = inflater.inflate(R.layout.item_service_action_flat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceActionFlatBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than Button fails this cast with ClassCastException.
    Button actionButton = (Button) rootView;

    return new ItemServiceActionFlatBinding((Button) rootView, actionButton);
  }
}
