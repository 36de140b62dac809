/*
 * Binds the item_selectable_single layout, a ConstraintLayout root with a radio button and a name
 * text view. Either inflate overload ends in bind. bind finds the radio button first and then the
 * text view, and throws a NullPointerException naming the first one that is absent.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;

public final class ItemSelectableSingleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton itemRadioButton;

  @NonNull
  public final TextView nameTextView;

  public ItemSelectableSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton itemRadioButton, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.itemRadioButton = itemRadioButton;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectableSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectableSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from the
    // parent. The addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_selectable_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectableSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemRadioButton;
      RadioButton itemRadioButton = rootView.findViewById(id);
      if (itemRadioButton == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      return new ItemSelectableSingleBinding((ConstraintLayout) rootView, itemRadioButton,
          nameTextView);
    }
    // If itemRadioButton is missing, id still holds R.id.itemRadioButton and nameTextView is never
    // searched. Otherwise id holds R.id.nameTextView, so the message always names the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
