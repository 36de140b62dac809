/*
 * Exposes the single message TextView of the message_alert_dialog layout under a FrameLayout root.
 * inflate creates the view tree and bind resolves the message view by ID, throwing with its
 * resource name if it is absent.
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

public final class MessageAlertDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView dialogMessageTextView;

  public MessageAlertDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogMessageTextView) {
    this.rootView = rootView;
    this.dialogMessageTextView = dialogMessageTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters. The addView below performs
    // the attach when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.message_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAlertDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names it when missing.
    int id;
    missingId: {
      id = R.id.dialogMessageTextView;
      TextView dialogMessageTextView = rootView.findViewById(id);
      if (dialogMessageTextView == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds. A non-FrameLayout root throws
      // ClassCastException here, not the missing-ID error.
      return new MessageAlertDialogBinding((FrameLayout) rootView, dialogMessageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
