/*
 * Keeps typed references to the views of the visa cancellation review layout, including three
 * included sub-layouts that are wrapped in their own binding objects. The inflate overloads build
 * the view tree and pass it to bind, which looks up nine children by id in a fixed order. For each
 * included layout, bind first finds the plain root view and then hands it to that layout's binding
 * class. The object is built only when every lookup succeeds, and getRoot returns the same root
 * view that bind cast.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class FragmentReviewCancelVisaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView contentView;

  /**
   * Holds the binding object for the included error layout, not the included view itself.
   */
  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  /**
   * The two loading views each have their own binding type, and bind requires both to be present.
   */
  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding loadingViewBubble;

  @NonNull
  public final ReadMoreInformationButton readMoreInformationTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TermsAndConditionsFooter termsAndConditionsFooter;

  @NonNull
  public final Toolbar toolbar;

  public FragmentReviewCancelVisaBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView contentView, @NonNull LayoutErrorBinding errorView,
      @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull LayoutLoaderPrimaryBubbleBinding loadingViewBubble,
      @NonNull ReadMoreInformationButton readMoreInformationTextView,
      @NonNull RecyclerView recyclerView, @NonNull View separatorView,
      @NonNull TermsAndConditionsFooter termsAndConditionsFooter, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.loadingViewBubble = loadingViewBubble;
    this.readMoreInformationTextView = readMoreInformationTextView;
    this.recyclerView = recyclerView;
    this.separatorView = separatorView;
    this.termsAndConditionsFooter = termsAndConditionsFooter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewCancelVisaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewCancelVisaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_review_cancel_visa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewCancelVisaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block with id left at the missing id, so the
    // error message below names the first absent view in lookup order.
    missingId: {
      id = R.id.contentView;
      NestedScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Looked up as a plain View because it is the root of an included layout; its own binding is
      // built from it right after the null check.
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      // The included layout is bound here, before the later lookups, so any failure raised inside
      // LayoutErrorBinding.bind surfaces before toolbar or the other later ids are checked.
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding binding_loadingView = LayoutLoaderPrimaryBinding.bind(loadingView);

      id = R.id.loadingViewBubble;
      View loadingViewBubble = rootView.findViewById(id);
      if (loadingViewBubble == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBubbleBinding binding_loadingViewBubble = LayoutLoaderPrimaryBubbleBinding.bind(loadingViewBubble);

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

      // Reached only when all nine lookups succeeded; the three included layouts are passed as
      // their binding objects, not as views.
      return new FragmentReviewCancelVisaBinding((ConstraintLayout) rootView, contentView,
          binding_errorView, binding_loadingView, binding_loadingViewBubble,
          readMoreInformationTextView, recyclerView, separatorView, termsAndConditionsFooter,
          toolbar);
    }
    // Example: if the layout lacks loadingViewBubble but has everything before it, id still holds
    // R.id.loadingViewBubble and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
