/*
 * Binds the item_selectable_info_with_details layout, a RelativeLayout root holding a radio button
 * and four text views. The inflate overloads inflate the layout and hand it to bind. bind looks up
 * each child by ID in the order the fields are declared and builds the binding once all five are
 * found. A missing child ends the lookup early and becomes a NullPointerException carrying that
 * child's resource name.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;

public final class ItemSelectableInfoWithDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView additionalSubtitleTextView;

  @NonNull
  public final RadioButton itemRadioButton;

  @NonNull
  public final TextView subDescriptionTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  public ItemSelectableInfoWithDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView additionalSubtitleTextView, @NonNull RadioButton itemRadioButton,
      @NonNull TextView subDescriptionTextView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.additionalSubtitleTextView = additionalSubtitleTextView;
    this.itemRadioButton = itemRadioButton;
    this.subDescriptionTextView = subDescriptionTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectableInfoWithDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectableInfoWithDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets matching layout params. The root is
    // added to parent below only on request.
    View root = inflater.inflate(R.layout.item_selectable_info_with_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectableInfoWithDetailsBinding bind(@NonNull View rootView) {
    // Each step stores the ID before its lookup, so a break leaves id on the first child not
    // found. For example, it holds itemRadioButton when additionalSubtitleTextView was found but
    // the radio button was not.
    int id;
    missingId: {
      id = R.id.additionalSubtitleTextView;
      TextView additionalSubtitleTextView = rootView.findViewById(id);
      if (additionalSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.itemRadioButton;
      RadioButton itemRadioButton = rootView.findViewById(id);
      if (itemRadioButton == null) {
        break missingId;
      }

      id = R.id.subDescriptionTextView;
      TextView subDescriptionTextView = rootView.findViewById(id);
      if (subDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root is some
      // other view type.
      return new ItemSelectableInfoWithDetailsBinding((RelativeLayout) rootView,
          additionalSubtitleTextView, itemRadioButton, subDescriptionTextView, subtitleTextView,
          titleTextView);
    }
    // getResourceName gives the package:type/entry form of the missing ID, which is appended to
    // the fixed message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
