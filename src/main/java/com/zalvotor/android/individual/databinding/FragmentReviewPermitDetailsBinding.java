/*
 * Gives typed access to the views of the fragment_review_permit_details layout: a LinearLayout
 * root with a RecyclerView, title and subtitle TextViews and a TermsAndConditionsFooter. The
 * inflate overloads create the view tree and defer to bind. bind looks up the four children by id
 * and returns a holder only if all of them exist; otherwise it throws NullPointerException.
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

public final class FragmentReviewPermitDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reviewInformationSubtitleTextView;

  @NonNull
  public final TextView reviewInformationTitleTextView;

  @NonNull
  public final TermsAndConditionsFooter termsAndConditionsFooter;

  /**
   * Stores its arguments unchecked; bind is the path that ensures none of them is null.
   */
  public FragmentReviewPermitDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView reviewInformationSubtitleTextView,
      @NonNull TextView reviewInformationTitleTextView,
      @NonNull TermsAndConditionsFooter termsAndConditionsFooter) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.reviewInformationSubtitleTextView = reviewInformationSubtitleTextView;
    this.reviewInformationTitleTextView = reviewInformationTitleTextView;
    this.termsAndConditionsFooter = termsAndConditionsFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewPermitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so they are
    // lost.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewPermitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root. Attaching is then done by hand
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_review_permit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewPermitDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // Lookups run in the order recyclerView, subtitle, title, footer. If the subtitle and the
      // footer are both missing, only reviewInformationSubtitleTextView is reported.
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

      // rootView must be a LinearLayout for this cast to succeed.
      return new FragmentReviewPermitDetailsBinding((LinearLayout) rootView, recyclerView,
          reviewInformationSubtitleTextView, reviewInformationTitleTextView,
          termsAndConditionsFooter);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // :id/termsAndConditionsFooter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
