/*
 * Holds typed references to the views of the fragment_extend_visit_visa layout: a toolbar, a
 * scroll container, a recycler list, a title text view, a ReadMoreInformationButton, a
 * TermsAndConditionsFooter, and three included layouts for bubble loading, error and primary
 * loading. inflate builds the tree from that layout and passes its root to bind, and bind can also
 * be used on its own. bind looks up the nine ids one after another and builds the object only if
 * none is missing. At the first missing id it throws a NullPointerException naming that id.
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
import com.zenrenex.common.widget.ReadMoreInformationButton;
import com.zenrenex.common.widget.TermsAndConditionsFooter;

public final class FragmentExtendVisitVisaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding bubbleLoadingView;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  /**
   * The field's type is ReadMoreInformationButton, and bind casts the view under
   * R.id.read_more_information_text_view to that type, so a different widget under that id fails
   * with ClassCastException.
   */
  @NonNull
  public final ReadMoreInformationButton readMoreInformationTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reviewInformationTitleTextView;

  @NonNull
  public final TermsAndConditionsFooter termsAndConditionsFooter;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The argument order in bind has to match this parameter order. The two loader bindings differ
   * in type and would not compile if swapped, but any same-typed views would.
   */
  public FragmentExtendVisitVisaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLoaderPrimaryBubbleBinding bubbleLoadingView,
      @NonNull NestedScrollView contentView, @NonNull LayoutErrorBinding errorView,
      @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull ReadMoreInformationButton readMoreInformationTextView,
      @NonNull RecyclerView recyclerView, @NonNull TextView reviewInformationTitleTextView,
      @NonNull TermsAndConditionsFooter termsAndConditionsFooter, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bubbleLoadingView = bubbleLoadingView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.readMoreInformationTextView = readMoreInformationTextView;
    this.recyclerView = recyclerView;
    this.reviewInformationTitleTextView = reviewInformationTitleTextView;
    this.termsAndConditionsFooter = termsAndConditionsFooter;
    this.toolbar = toolbar;
  }

  /**
   * Returns the ConstraintLayout root received by bind; no lookup happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtendVisitVisaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the parent only supplies layout params. The root is added
   * through addView afterwards, and only when attachToParent is true, in which case parent must
   * not be null.
   */
  @NonNull
  public static FragmentExtendVisitVisaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_extend_visit_visa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtendVisitVisaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Unlike the other bindings in this package, the first lookup here is an included layout, so a
    // layout missing every view reports bubbleLoadingView.
    missingId: {
      id = R.id.bubbleLoadingView;
      View bubbleLoadingView = rootView.findViewById(id);
      if (bubbleLoadingView == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so LayoutLoaderPrimaryBubbleBinding.bind is
      // always given a found view.
      LayoutLoaderPrimaryBubbleBinding binding_bubbleLoadingView = LayoutLoaderPrimaryBubbleBinding.bind(bubbleLoadingView);

      id = R.id.contentView;
      NestedScrollView contentView = (NestedScrollView) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      // This lookup uses R.id.loading_view rather than the R.id.loadingView used by the other
      // bindings here, so a miss is reported under loading_view, while the field keeps the
      // camel-case name loadingView.
      id = R.id.loading_view;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding binding_loadingView = LayoutLoaderPrimaryBinding.bind(loadingView);

      id = R.id.read_more_information_text_view;
      ReadMoreInformationButton readMoreInformationTextView = (ReadMoreInformationButton) rootView.findViewById(id);
      if (readMoreInformationTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.review_information_title_text_view;
      TextView reviewInformationTitleTextView = (TextView) rootView.findViewById(id);
      if (reviewInformationTitleTextView == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsFooter;
      TermsAndConditionsFooter termsAndConditionsFooter = (TermsAndConditionsFooter) rootView.findViewById(id);
      if (termsAndConditionsFooter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root without checking, so the layout's top element must be a ConstraintLayout.
      return new FragmentExtendVisitVisaBinding((ConstraintLayout) rootView,
          binding_bubbleLoadingView, contentView, binding_errorView, binding_loadingView,
          readMoreInformationTextView, recyclerView, reviewInformationTitleTextView,
          termsAndConditionsFooter, toolbar);
    }
    // Example: if every lookup through recyclerView succeeds but
    // review_information_title_text_view is absent, id holds that id, and the message ends with
    // id/review_information_title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
