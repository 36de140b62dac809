/*
 * Gives typed access to the item_information_with_icon layout: a ConstraintLayout root holding an
 * icon image, a TextInputEditText and a CustomTextInputLayout. The one-argument inflate delegates
 * to the three-argument form, which inflates, optionally attaches and calls bind; bind finds the
 * three children by ID and only then builds the binding.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrenex.common.widget.CustomTextInputLayout;

public final class ItemInformationWithIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextInputEditText informationEditText;

  @NonNull
  public final CustomTextInputLayout informationTextInputLayout;

  public ItemInformationWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImageView, @NonNull TextInputEditText informationEditText,
      @NonNull CustomTextInputLayout informationTextInputLayout) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.informationEditText = informationEditText;
    this.informationTextInputLayout = informationTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInformationWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root is detached and has no layout
    // parameters from a parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformationWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_information_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformationWithIconBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, edit text, then input layout; each sets id first, so a break leaves id on
    // the first missing view, for example R.id.informationEditText when the icon exists but the
    // edit text does not.
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.informationEditText;
      TextInputEditText informationEditText = rootView.findViewById(id);
      if (informationEditText == null) {
        break missingId;
      }

      id = R.id.informationTextInputLayout;
      CustomTextInputLayout informationTextInputLayout = rootView.findViewById(id);
      if (informationTextInputLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type throws
      // ClassCastException instead of the missing-view exception.
      return new ItemInformationWithIconBinding((ConstraintLayout) rootView, iconImageView,
          informationEditText, informationTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
