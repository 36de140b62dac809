/*
 * Binds the item_service_action layout, whose root is itself a Button, so rootView and
 * actionButton refer to the same object. Both inflate overloads end in bind, which does no child
 * lookup and only casts the root.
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

public final class ItemServiceActionBinding implements ViewBinding {
  @NonNull
  public final Button rootView;

  @NonNull
  public final Button actionButton;

  public ItemServiceActionBinding(@NonNull Button rootView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params here. The view is added to it by the
    // explicit addView only when requested.
    View root = inflater.inflate(R.layout.item_service_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceActionBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Button actionButton = (Button) rootView;

    return new ItemServiceActionBinding((Button) rootView, actionButton);
  }
}
