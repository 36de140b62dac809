/*
 * Gives typed access to the views of the fragment_review_missing_documents layout: a LinearLayout
 * root holding a RecyclerView and a TermsAndConditionsFooter. Both inflate overloads build the
 * view tree and hand it to bind. bind finds each child by id and constructs the holder only when
 * all are present, otherwise it throws NullPointerException.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;
import com.zenrenex.common.widget.TermsAndConditionsFooter;

public final class FragmentReviewMissingDocumentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TermsAndConditionsFooter termsAndConditionsFooter;

  /**
   * Keeps the references as passed, without checking them; only instances made by bind are sure to
   * hold non-null views.
   */
  public FragmentReviewMissingDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TermsAndConditionsFooter termsAndConditionsFooter
      ) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.termsAndConditionsFooter = termsAndConditionsFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewMissingDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so they are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewMissingDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent; a true
    // attachToParent with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.fragment_review_missing_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewMissingDocumentsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsFooter;
      TermsAndConditionsFooter termsAndConditionsFooter = rootView.findViewById(id);
      if (termsAndConditionsFooter == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new FragmentReviewMissingDocumentsBinding((LinearLayout) rootView, recyclerView,
          termsAndConditionsFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
