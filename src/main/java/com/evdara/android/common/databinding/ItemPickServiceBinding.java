/*
 * Binds the item_pick_service layout, whose root is itself a TextView, so rootView and
 * pickTextView hold the same object. Callers either use an inflate overload, which ends in bind,
 * or pass an inflated view straight to bind; no child lookups take place.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;

public final class ItemPickServiceBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView pickTextView;

  public ItemPickServiceBinding(@NonNull TextView rootView, @NonNull TextView pickTextView) {
    this.rootView = rootView;
    this.pickTextView = pickTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. The explicit addView below
    // attaches the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pick_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickServiceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view here, so it is cast rather than searched for. A root that is not a
    // TextView fails with ClassCastException.
    TextView pickTextView = (TextView) rootView;

    return new ItemPickServiceBinding((TextView) rootView, pickTextView);
  }
}
