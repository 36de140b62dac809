/*
 * Holds typed references to the views of the fragment_review_renew_iqama layout, found either by
 * inflating that layout or by searching a root view that is already inflated. Both inflate
 * overloads end in bind, and bind calls the constructor only after every id has been found. Three
 * of the children are included layouts: bind wraps each one in its own binding class, so the error
 * and loading fields hold bindings rather than raw views. The fields are final and set once, so
 * one instance always describes one view tree.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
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
import com.zenrenex.common.widget.ReadMoreInformationButton;
import com.zenrenex.common.widget.TermsAndConditionsFooter;

public final class FragmentReviewRenewIqamaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView contentView;

  /**
   * Holds the binding of the included error layout, not the included view itself; that layout's
   * children are reached through this binding's own fields.
   */
  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final LayoutLoaderPrimaryBinding fullLoadingView;

  @NonNull
  public final TextView iqamaPeriodHeaderTitleTextView;

  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding loadingView;

  @NonNull
  public final RadioGroup periodTypeRadioGroup;

  @NonNull
  public final ReadMoreInformationButton readMoreInformationTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reviewInformationTitleTextView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TermsAndConditionsFooter termsAndConditionsFooter;

  @NonNull
  public final Toolbar toolbar;

  public FragmentReviewRenewIqamaBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView contentView, @NonNull LayoutErrorBinding errorView,
      @NonNull LayoutLoaderPrimaryBinding fullLoadingView,
      @NonNull TextView iqamaPeriodHeaderTitleTextView,
      @NonNull LayoutLoaderPrimaryBubbleBinding loadingView,
      @NonNull RadioGroup periodTypeRadioGroup,
      @NonNull ReadMoreInformationButton readMoreInformationTextView,
      @NonNull RecyclerView recyclerView, @NonNull TextView reviewInformationTitleTextView,
      @NonNull View separatorView, @NonNull TermsAndConditionsFooter termsAndConditionsFooter,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.fullLoadingView = fullLoadingView;
    this.iqamaPeriodHeaderTitleTextView = iqamaPeriodHeaderTitleTextView;
    this.loadingView = loadingView;
    this.periodTypeRadioGroup = periodTypeRadioGroup;
    this.readMoreInformationTextView = readMoreInformationTextView;
    this.recyclerView = recyclerView;
    this.reviewInformationTitleTextView = reviewInformationTitleTextView;
    this.separatorView = separatorView;
    this.termsAndConditionsFooter = termsAndConditionsFooter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received. A host must attach or return this view for any of
    // the other fields to appear on screen.
    return rootView;
  }

  @NonNull
  public static FragmentReviewRenewIqamaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout parameters from, so the
    // root's layout_ attributes in the XML are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewRenewIqamaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asks to attach. Inflating with true would return the
    // parent instead of the new root, and bind needs the root. A non-null parent is still used to
    // build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_review_renew_iqama, parent, false);
    // attachToParent true requires a non-null parent, because the parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewRenewIqamaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order written, and the first absent id is the one reported. For
      // example, if both recyclerView and toolbar are missing, the message names recyclerView.
      // findViewById matches the root itself as well as any descendant.
      id = R.id.contentView;
      // findViewById is generic, so assigning the result to a typed local casts it. A view of the
      // wrong type under this id throws ClassCastException instead of being reported as missing.
      NestedScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      // The included view is wrapped in its binding as soon as it is found, before the next lookup
      // runs.
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      id = R.id.fullLoadingView;
      View fullLoadingView = rootView.findViewById(id);
      if (fullLoadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding binding_fullLoadingView = LayoutLoaderPrimaryBinding.bind(fullLoadingView);

      id = R.id.iqamaPeriodHeaderTitleTextView;
      TextView iqamaPeriodHeaderTitleTextView = rootView.findViewById(id);
      if (iqamaPeriodHeaderTitleTextView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBubbleBinding binding_loadingView = LayoutLoaderPrimaryBubbleBinding.bind(loadingView);

      id = R.id.periodTypeRadioGroup;
      RadioGroup periodTypeRadioGroup = rootView.findViewById(id);
      if (periodTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.readMoreInformationTextView;
      ReadMoreInformationButton readMoreInformationTextView = rootView.findViewById(id);
      if (readMoreInformationTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reviewInformationTitleTextView;
      TextView reviewInformationTitleTextView = rootView.findViewById(id);
      if (reviewInformationTitleTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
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

      // The root is cast to ConstraintLayout only after every lookup has succeeded. A root of
      // another type therefore fails with ClassCastException, not with the missing-view message.
      return new FragmentReviewRenewIqamaBinding((ConstraintLayout) rootView, contentView,
          binding_errorView, binding_fullLoadingView, iqamaPeriodHeaderTitleTextView,
          binding_loadingView, periodTypeRadioGroup, readMoreInformationTextView, recyclerView,
          reviewInformationTitleTextView, separatorView, termsAndConditionsFooter, toolbar);
    }
    // Reached only through a break, because every path that completes the block returns. id then
    // holds the id of the failed lookup, and getResourceName turns it into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
