/*
 * Wraps the step_image layout, whose whole content is a single TextView root, so there are no
 * child lookups. bind checks the view for null and casts it.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;

import java.util.Objects;

public final class StepImageBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public StepImageBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StepImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.step_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepImageBinding bind(@NonNull View rootView) {
    // Rejects a null view with the message "rootView" before the cast, since casting null would
    // silently succeed and store null.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a TextView throws ClassCastException here. This is the only check on the
    // layout's shape.
    return new StepImageBinding((TextView) rootView);
  }
}
