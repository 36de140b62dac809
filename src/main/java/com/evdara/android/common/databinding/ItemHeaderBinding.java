/*
 * Gives typed access to the item_header layout, a RelativeLayout root with a title and a
 * description text view. inflate inflates without attaching, optionally adds the root to the
 * parent, and then calls bind, which resolves both text views by ID before constructing the
 * binding.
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

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView headerDescriptionTextView;

  @NonNull
  public final TextView headerTitleTextView;

  public ItemHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerDescriptionTextView, @NonNull TextView headerTitleTextView) {
    this.rootView = rootView;
    this.headerDescriptionTextView = headerDescriptionTextView;
    this.headerTitleTextView = headerTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the error path below can report which view was absent;
    // the description view is checked first, so when it is missing the title is never searched.
    missingId: {
      id = R.id.headerDescriptionTextView;
      TextView headerDescriptionTextView = rootView.findViewById(id);
      if (headerDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.headerTitleTextView;
      TextView headerTitleTextView = rootView.findViewById(id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded; the cast then requires the root to be a
      // RelativeLayout.
      return new ItemHeaderBinding((RelativeLayout) rootView, headerDescriptionTextView,
          headerTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
