/*
 * Wraps the layout_no_content_digital_cards layout, whose root is a LinearLayout, with a typed
 * reference to its single required Button. Both inflate overloads end in bind, which finds the
 * Button by id and either builds the binding or throws an exception naming the missing id.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

public final class LayoutNoContentDigitalCardsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button activateDigitalCardButton;

  public LayoutNoContentDigitalCardsBinding(@NonNull LinearLayout rootView,
      @NonNull Button activateDigitalCardButton) {
    this.rootView = rootView;
    this.activateDigitalCardButton = activateDigitalCardButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoContentDigitalCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument overload called with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoContentDigitalCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; parent only supplies layout params, and addView attaches
    // the root afterwards when asked.
    View root = inflater.inflate(R.layout.layout_no_content_digital_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoContentDigitalCardsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.activateDigitalCardButton;
      // findViewById searches rootView and all its descendants, so the Button may sit at any depth
      // below the root.
      Button activateDigitalCardButton = rootView.findViewById(id);
      if (activateDigitalCardButton == null) {
        break missingId;
      }

      return new LayoutNoContentDigitalCardsBinding((LinearLayout) rootView,
          activateDigitalCardButton);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the error
    // message shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
