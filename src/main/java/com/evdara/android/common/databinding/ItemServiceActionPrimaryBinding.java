/*
 * Binds the item_service_action_primary layout, whose single view is a Button serving as both
 * rootView and actionButton. Either inflate overload leads to bind, which checks the root for null
 * and casts it without looking up any child.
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

public final class ItemServiceActionPrimaryBinding implements ViewBinding {
  @NonNull
  public final Button rootView;

  @NonNull
  public final Button actionButton;

  public ItemServiceActionPrimaryBinding(@NonNull Button rootView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceActionPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceActionPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the addView below controls attachment. The parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_service_action_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceActionPrimaryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object is passed twice to the constructor, so changes made through actionButton are
    // visible through getRoot.
    Button actionButton = (Button) rootView;

    return new ItemServiceActionPrimaryBinding((Button) rootView, actionButton);
  }
}
