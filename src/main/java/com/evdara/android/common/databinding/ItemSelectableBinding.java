/*
 * Binds the item_selectable layout, a ConstraintLayout root with six children: a check box, its
 * FrameLayout wrapper, a radio button and three text views. The inflate overloads inflate the
 * layout and pass it to bind. bind finds each child by ID in a fixed order and builds the binding
 * only when all six are present. The first absent child stops the search and its resource name
 * goes into a NullPointerException, so later children are never looked up.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;

public final class ItemSelectableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout checkLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView serviceAdditionalSubtitleTextView;

  @NonNull
  public final TextView serviceSubtitleTextView;

  public ItemSelectableBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull FrameLayout checkLayout, @NonNull TextView nameTextView,
      @NonNull RadioButton radioButton, @NonNull TextView serviceAdditionalSubtitleTextView,
      @NonNull TextView serviceSubtitleTextView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkLayout = checkLayout;
    this.nameTextView = nameTextView;
    this.radioButton = radioButton;
    this.serviceAdditionalSubtitleTextView = serviceAdditionalSubtitleTextView;
    this.serviceSubtitleTextView = serviceSubtitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from that parent without
    // adding it. The following addView attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.item_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectableBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the missing child.
    // For example, if checkBox and checkLayout are found but nameTextView is not, the message
    // carries nameTextView's resource name.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkLayout;
      FrameLayout checkLayout = rootView.findViewById(id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.serviceAdditionalSubtitleTextView;
      TextView serviceAdditionalSubtitleTextView = rootView.findViewById(id);
      if (serviceAdditionalSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.serviceSubtitleTextView;
      TextView serviceSubtitleTextView = rootView.findViewById(id);
      if (serviceSubtitleTextView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type fails
      // here with ClassCastException.
      return new ItemSelectableBinding((ConstraintLayout) rootView, checkBox, checkLayout,
          nameTextView, radioButton, serviceAdditionalSubtitleTextView, serviceSubtitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
