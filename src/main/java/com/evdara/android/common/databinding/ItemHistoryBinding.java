/*
 * Gives typed access to the item_history layout, a RelativeLayout root with a plan name and a
 * price text view. bind looks up both children by ID and constructs the binding, and both inflate
 * overloads route through it.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView planNameTextView;

  @NonNull
  public final TextView priceTextView;

  public ItemHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView planNameTextView, @NonNull TextView priceTextView) {
    this.rootView = rootView;
    this.planNameTextView = planNameTextView;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history, parent, false);
    // With attachToParent true, addView is called on parent directly, so a null parent in that
    // case throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error path, with
    // id still holding the ID that was searched for.
    missingId: {
      id = R.id.planNameTextView;
      TextView planNameTextView = rootView.findViewById(id);
      if (planNameTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }

      return new ItemHistoryBinding((RelativeLayout) rootView, planNameTextView, priceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, for example one of the form package:id/priceTextView
    // when the price view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
