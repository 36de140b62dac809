/*
 * Binds the ssp_error_item layout, a LinearLayout holding one TextView, so callers reach the text
 * without a lookup. inflate builds the tree and calls bind, which throws naming
 * errorMessageTextView if that view is absent.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

public final class SspErrorItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView errorMessageTextView;

  public SspErrorItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorMessageTextView) {
    this.rootView = rootView;
    this.errorMessageTextView = errorMessageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SspErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SspErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ssp_error_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SspErrorItemBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the exit after the block can name it; with a single lookup
    // it is always errorMessageTextView.
    int id;
    missingId: {
      id = R.id.errorMessageTextView;
      TextView errorMessageTextView = (TextView) rootView.findViewById(id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new SspErrorItemBinding((LinearLayout) rootView, errorMessageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
