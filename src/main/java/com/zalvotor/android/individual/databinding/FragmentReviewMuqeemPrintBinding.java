/*
 * Gives typed access to the views of the fragment_review_muqeem_print layout: a ConstraintLayout
 * root with a scrolling content area, a toolbar, title and subtitle texts, a list, a terms footer
 * and four included sub-layouts. Each inflate overload produces the root view and passes it to
 * bind. bind checks ten ids in a fixed order and wraps each included sub-layout in its own binding
 * object as soon as it is found. The holder is built only when every id resolves; otherwise bind
 * throws NullPointerException naming the first id that did not.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBubbleBinding;
import com.zalvotor.android.individual.R;
import com.zenrenex.common.widget.TermsAndConditionsFooter;

public final class FragmentReviewMuqeemPrintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView contentView;

  /**
   * Holds the binding built from the view under R.id.errorView by LayoutErrorBinding.bind, not
   * that view itself.
   */
  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  /**
   * Uses a different binding type from loadingView, so the two loaders are reached through
   * separate classes.
   */
  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding loadingViewBubble;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reviewInformationSubtitleTextView;

  @NonNull
  public final TextView reviewInformationTitleTextView;

  @NonNull
  public final TermsAndConditionsFooter termsAndConditionsFooter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LayoutWarningBinding warningView;

  public FragmentReviewMuqeemPrintBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView contentView, @NonNull LayoutErrorBinding errorView,
      @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull LayoutLoaderPrimaryBubbleBinding loadingViewBubble,
      @NonNull RecyclerView recyclerView, @NonNull TextView reviewInformationSubtitleTextView,
      @NonNull TextView reviewInformationTitleTextView,
      @NonNull TermsAndConditionsFooter termsAndConditionsFooter, @NonNull Toolbar toolbar,
      @NonNull LayoutWarningBinding warningView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.loadingViewBubble = loadingViewBubble;
    this.recyclerView = recyclerView;
    this.reviewInformationSubtitleTextView = reviewInformationSubtitleTextView;
    this.reviewInformationTitleTextView = reviewInformationTitleTextView;
    this.termsAndConditionsFooter = termsAndConditionsFooter;
    this.toolbar = toolbar;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewMuqeemPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewMuqeemPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's root rather than parent;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_review_muqeem_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewMuqeemPrintBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.contentView;
      NestedScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Fetched as a plain View because only the nested binding uses it. That binding is created
      // right away, so anything LayoutErrorBinding.bind throws surfaces before the later ids are
      // checked.
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding binding_loadingView = LayoutLoaderPrimaryBinding.bind(loadingView
          );

      id = R.id.loadingViewBubble;
      View loadingViewBubble = rootView.findViewById(id);
      if (loadingViewBubble == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBubbleBinding binding_loadingViewBubble = LayoutLoaderPrimaryBubbleBinding.bind(loadingViewBubble
          );

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reviewInformationSubtitleTextView;
      TextView reviewInformationSubtitleTextView = rootView.findViewById(id);
      if (reviewInformationSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.reviewInformationTitleTextView;
      TextView reviewInformationTitleTextView = rootView.findViewById(id);
      if (reviewInformationTitleTextView == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsFooter;
      TermsAndConditionsFooter termsAndConditionsFooter = rootView.findViewById(id);
      if (termsAndConditionsFooter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warningView;
      View warningView = rootView.findViewById(id);
      if (warningView == null) {
        break missingId;
      }
      // The warning sub-layout is wrapped last, after all the direct children have been found.
      LayoutWarningBinding binding_warningView = LayoutWarningBinding.bind(warningView);

      // Passes the nested bindings, not their root views. It also casts rootView, which must be a
      // ConstraintLayout or ClassCastException follows.
      return new FragmentReviewMuqeemPrintBinding((ConstraintLayout) rootView, contentView,
          binding_errorView, binding_loadingView, binding_loadingViewBubble, recyclerView,
          reviewInformationSubtitleTextView, reviewInformationTitleTextView,
          termsAndConditionsFooter, toolbar, binding_warningView);
    }
    // id still holds the last id assigned, which is the one that failed. For example, if both
    // toolbar and warningView are missing, the break happens at R.id.toolbar and only toolbar is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
