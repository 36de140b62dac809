/*
 * Binds the item_section layout, a FrameLayout root holding one TextView found by the
 * informationKeyTextView ID. Both inflate overloads inflate the layout and pass it to bind. bind
 * looks the child up and throws a NullPointerException naming the ID if it is absent.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;

public final class ItemSectionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView informationKeyTextView;

  public ItemSectionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView informationKeyTextView) {
    this.rootView = rootView;
    this.informationKeyTextView = informationKeyTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. Attaching is done separately, so it happens
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.informationKeyTextView;
      TextView informationKeyTextView = rootView.findViewById(id);
      if (informationKeyTextView == null) {
        break missingId;
      }

      return new ItemSectionBinding((FrameLayout) rootView, informationKeyTextView);
    }
    // This point is reached only through break. getResourceName turns the integer ID into its
    // package:type/entry name for the message, ending in id/informationKeyTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
