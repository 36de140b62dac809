/*
 * Keeps typed references to the views of the iqama issue review layout: a list, a title, a
 * separator and a terms footer under a LinearLayout root. The inflate overloads build the tree and
 * hand it to bind, which finds the four children by id in a fixed order and builds the object only
 * when each one is present.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;
import com.zenrenex.common.widget.TermsAndConditionsFooter;

public final class FragmentReviewIssueIqamaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reviewInformationTitleTextView;

  /**
   * Kept as a plain View; bind only checks that it exists.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final TermsAndConditionsFooter termsAndConditionsFooter;

  public FragmentReviewIssueIqamaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView reviewInformationTitleTextView,
      @NonNull View separatorView, @NonNull TermsAndConditionsFooter termsAndConditionsFooter) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.reviewInformationTitleTextView = reviewInformationTitleTextView;
    this.separatorView = separatorView;
    this.termsAndConditionsFooter = termsAndConditionsFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewIssueIqamaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewIssueIqamaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_review_issue_iqama, parent, false);
    // Attaching happens here rather than in the inflater call above; parent has to be non-null
    // when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewIssueIqamaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // At the first missing child, control breaks out of this block with id set to that child's id.
    missingId: {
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

      // The cast means the layout's root has to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new FragmentReviewIssueIqamaBinding((LinearLayout) rootView, recyclerView,
          reviewInformationTitleTextView, separatorView, termsAndConditionsFooter);
    }
    // Example: with termsAndConditionsFooter absent, the first three lookups succeed and the
    // message names termsAndConditionsFooter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
