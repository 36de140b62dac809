/*
 * Wraps the item_action_outline_destructive layout, whose root is itself the single Button, so
 * bind does no lookups and both fields refer to that one object.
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

public final class ItemActionOutlineDestructiveBinding implements ViewBinding {
  @NonNull
  public final Button rootView;

  @NonNull
  public final Button actionButton;

  public ItemActionOutlineDestructiveBinding(@NonNull Button rootView,
      @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionOutlineDestructiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionOutlineDestructiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_action_outline_destructive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionOutlineDestructiveBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because nothing else here dereferences rootView; a cast of
    // null succeeds, and without this check it would yield a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a Button; rootView and actionButton
    // end up as the same reference.
    Button actionButton = (Button) rootView;

    return new ItemActionOutlineDestructiveBinding((Button) rootView, actionButton);
  }
}
