package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Typed references to the views in R.layout.fragment_app_lock. Every field is final and non-null,
 * so an instance exists only when bind found every required view.
 */
public final class FragmentAppLockBinding implements ViewBinding {
  /**
   * Holds the same BlurView as blurOverlay, because bind passes the layout root for both.
   */
  @NonNull
  public final BlurView rootView;

  /**
   * The layout root itself acts as the blur overlay.
   */
  @NonNull
  public final BlurView blurOverlay;

  @NonNull
  public final Button enableLaterButton;

  @NonNull
  public final TextView enableLaterTextView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView titleTextView;

  public FragmentAppLockBinding(@NonNull BlurView rootView, @NonNull BlurView blurOverlay,
      @NonNull Button enableLaterButton, @NonNull TextView enableLaterTextView,
      @NonNull Button nextButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.blurOverlay = blurOverlay;
    this.enableLaterButton = enableLaterButton;
    this.enableLaterTextView = enableLaterTextView;
    this.nextButton = nextButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a BlurView. When the layout is included under another id (as
   * fragment_app_lock_digital_identity does with app_lock_layout), the root is still found through
   * the view passed in, not by its own id.
   */
  @NonNull
  public static FragmentAppLockBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    missingId: {
      BlurView root = (BlurView) rootView;

      id = R.id.enableLaterButton;
      Button enableLaterButton = rootView.findViewById(id);
      if (enableLaterButton == null) {
        break missingId;
      }

      id = R.id.enableLaterTextView;
      TextView enableLaterTextView = rootView.findViewById(id);
      if (enableLaterTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // root is passed twice because rootView and blurOverlay are the same BlurView.
      return new FragmentAppLockBinding(root, root, enableLaterButton, enableLaterTextView,
          nextButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
