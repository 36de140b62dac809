/*
 * Wraps the step_separator layout, whose root is a plain View with no children to look up. bind
 * only checks for null, so any view can be wrapped.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;

import java.util.Objects;

public final class StepSeparatorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public StepSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StepSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.step_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepSeparatorBinding bind(@NonNull View rootView) {
    // With no children to check, this null check is the only validation bind performs. A null view
    // throws here with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // No cast is done, so any non-null View is accepted regardless of its actual type.
    return new StepSeparatorBinding(rootView);
  }
}
