/*
 * Gives typed access to the fragment_choose_qabul_reject_reason layout: a header, a radio group of
 * qabul reasons, a reject button, a toolbar, an inner ConstraintLayout content area and three
 * included layouts for error, loading and a bubble loader. inflate builds the tree from an
 * inflater and passes its root to bind. bind looks up eight ids in a fixed order, wraps each
 * include in its own binding, and throws a NullPointerException with the resource name of the
 * first id it cannot find. rootView and contentView share the class ConstraintLayout but are
 * filled separately, one by casting the given root and one by lookup.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBubbleBinding;
import com.zalvotor.android.individual.R;

public final class FragmentChooseQabulRejectReasonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Changing contentView to another class makes bind throw ClassCastException at the lookup.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding loadingBubbleView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final RadioGroup qabulReasonsRadioGroup;

  @NonNull
  public final Button rejectRequestButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes references in field order; nothing is checked here, so a hand-built instance may hold
   * nulls despite the annotations.
   */
  public FragmentChooseQabulRejectReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull LayoutErrorBinding errorView,
      @NonNull TextView headerTitleTextView,
      @NonNull LayoutLoaderPrimaryBubbleBinding loadingBubbleView,
      @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull RadioGroup qabulReasonsRadioGroup, @NonNull Button rejectRequestButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.headerTitleTextView = headerTitleTextView;
    this.loadingBubbleView = loadingBubbleView;
    this.loadingView = loadingView;
    this.qabulReasonsRadioGroup = qabulReasonsRadioGroup;
    this.rejectRequestButton = rejectRequestButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseQabulRejectReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseQabulRejectReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested; the manual addView below does the
    // attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_choose_qabul_reject_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseQabulRejectReasonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Eight lookups run in this order, and the first null one leaves the block, so with
    // headerTitleTextView and toolbar both missing, only headerTitleTextView is reported.
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      id = R.id.headerTitleTextView;
      // A view under this id that is not a TextView fails the assignment cast before the null
      // check runs.
      TextView headerTitleTextView = rootView.findViewById(id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.loadingBubbleView;
      View loadingBubbleView = rootView.findViewById(id);
      if (loadingBubbleView == null) {
        break missingId;
      }
      // The bubble loader is a separate include from loadingView; both must be present for bind
      // to succeed.
      LayoutLoaderPrimaryBubbleBinding binding_loadingBubbleView = LayoutLoaderPrimaryBubbleBinding.bind(loadingBubbleView);

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // Built only after the bubble loader succeeded; a missing loadingView still fails the whole
      // bind even though the bubble binding was already created.
      LayoutLoaderPrimaryBinding binding_loadingView = LayoutLoaderPrimaryBinding.bind(loadingView);

      id = R.id.qabulReasonsRadioGroup;
      RadioGroup qabulReasonsRadioGroup = rootView.findViewById(id);
      if (qabulReasonsRadioGroup == null) {
        break missingId;
      }

      id = R.id.rejectRequestButton;
      Button rejectRequestButton = rootView.findViewById(id);
      if (rejectRequestButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to pass.
      return new FragmentChooseQabulRejectReasonBinding((ConstraintLayout) rootView, contentView,
          binding_errorView, headerTitleTextView, binding_loadingBubbleView, binding_loadingView,
          qabulReasonsRadioGroup, rejectRequestButton, toolbar);
    }
    // The name has the package:type/entry form, so the message ends in something like
    // id/rejectRequestButton when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
