/*
 * Gives typed access to the views of the fragment_review_register_as_absent layout. Its
 * ConstraintLayout root holds a toolbar, scrolling content, a list, a separator, a read-more
 * control, an acknowledgement footer and two included sub-layouts for error and loading state.
 * Every inflate path ends in bind, which resolves eight ids in order and wraps the included
 * layouts in their own bindings as they are found. bind returns the holder only if all ids
 * resolve; otherwise it throws NullPointerException for the first missing one.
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
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBubbleBinding;
import com.zalvotor.android.individual.R;
import com.zenrenex.common.widget.ReadMoreInformationButton;
import com.zenrenex.common.widget.TermsAndConditionsFooter;

public final class FragmentReviewRegisterAsAbsentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A TermsAndConditionsFooter, found under R.id.acknowledgeFooter.
   */
  @NonNull
  public final TermsAndConditionsFooter acknowledgeFooter;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final LayoutErrorBinding errorView;

  /**
   * Here loadingView is a LayoutLoaderPrimaryBubbleBinding, not a LayoutLoaderPrimaryBinding.
   */
  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding loadingView;

  /**
   * The id reads like a text view, but the field's type is ReadMoreInformationButton; bind's typed
   * lookup casts to that class.
   */
  @NonNull
  public final ReadMoreInformationButton readMoreInformationTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns the arguments without checks; only bind ensures that every field is non-null.
   */
  public FragmentReviewRegisterAsAbsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TermsAndConditionsFooter acknowledgeFooter, @NonNull NestedScrollView contentView,
      @NonNull LayoutErrorBinding errorView,
      @NonNull LayoutLoaderPrimaryBubbleBinding loadingView,
      @NonNull ReadMoreInformationButton readMoreInformationTextView,
      @NonNull RecyclerView recyclerView, @NonNull View separatorView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.acknowledgeFooter = acknowledgeFooter;
    this.contentView = contentView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.readMoreInformationTextView = readMoreInformationTextView;
    this.recyclerView = recyclerView;
    this.separatorView = separatorView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewRegisterAsAbsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewRegisterAsAbsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root; addView then needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_review_register_as_absent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewRegisterAsAbsentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // acknowledgeFooter is checked first, so it is the one reported when it and any later view
      // are both missing.
      id = R.id.acknowledgeFooter;
      TermsAndConditionsFooter acknowledgeFooter = rootView.findViewById(id);
      if (acknowledgeFooter == null) {
        break missingId;
      }

      id = R.id.contentView;
      NestedScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      // The nested binding is built at once from the found view, so whatever
      // LayoutErrorBinding.bind throws comes before the checks of later ids.
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBubbleBinding binding_loadingView = LayoutLoaderPrimaryBubbleBinding.bind(loadingView
          );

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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Hands over the nested bindings rather than their views. The root must be a
      // ConstraintLayout or the cast throws.
      return new FragmentReviewRegisterAsAbsentBinding((ConstraintLayout) rootView,
          acknowledgeFooter, contentView, binding_errorView, binding_loadingView,
          readMoreInformationTextView, recyclerView, separatorView, toolbar);
    }
    // id holds whichever id caused the break; for example, it is R.id.separatorView if both that
    // view and toolbar are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
