/*
 * Gives typed access to the item_information layout, a RelativeLayout root containing a
 * TextInputEditText and a CustomTextInputLayout. inflate produces the hierarchy and bind finds
 * both views by ID, so callers reach the edit text and its input layout through the final fields.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrenex.common.widget.CustomTextInputLayout;

public final class ItemInformationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText informationEditText;

  @NonNull
  public final CustomTextInputLayout informationTextInputLayout;

  public ItemInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText informationEditText,
      @NonNull CustomTextInputLayout informationTextInputLayout) {
    this.rootView = rootView;
    this.informationEditText = informationEditText;
    this.informationTextInputLayout = informationTextInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The edit text is looked up before its input layout, so when the edit text is absent the
      // input layout is never searched and the edit text's ID is the one reported.
      id = R.id.informationEditText;
      TextInputEditText informationEditText = rootView.findViewById(id);
      if (informationEditText == null) {
        break missingId;
      }

      id = R.id.informationTextInputLayout;
      // findViewById takes its type from the variable, so a view with this ID of another class
      // throws ClassCastException rather than reaching the null check.
      CustomTextInputLayout informationTextInputLayout = rootView.findViewById(id);
      if (informationTextInputLayout == null) {
        break missingId;
      }

      return new ItemInformationBinding((RelativeLayout) rootView, informationEditText,
          informationTextInputLayout);
    }
    // getResourceName turns the numeric ID into a readable name of the form
    // package:id/informationTextInputLayout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
