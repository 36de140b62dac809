/*
 * Binds the layout_review_visa layout: a LinearLayout root with a ReadMoreInformationButton, a
 * RecyclerView, two TextViews, a separator View and a TermsAndConditionsFooter. inflate builds the
 * tree without attaching, optionally adds it to the parent, then hands it to bind. bind resolves
 * the six children one by one and constructs the binding only after every lookup succeeds. The
 * first lookup that returns null ends the search and becomes an exception naming that id.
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
import com.zenrenex.common.widget.ReadMoreInformationButton;
import com.zenrenex.common.widget.TermsAndConditionsFooter;

public final class LayoutReviewVisaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Despite its name, this field is a ReadMoreInformationButton, and the view with this id must be
   * of that class.
   */
  @NonNull
  public final ReadMoreInformationButton readMoreInformationTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reviewInformationSubtitleTextView;

  @NonNull
  public final TextView reviewInformationTitleTextView;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final TermsAndConditionsFooter termsAndConditionsFooter;

  public LayoutReviewVisaBinding(@NonNull LinearLayout rootView,
      @NonNull ReadMoreInformationButton readMoreInformationTextView,
      @NonNull RecyclerView recyclerView, @NonNull TextView reviewInformationSubtitleTextView,
      @NonNull TextView reviewInformationTitleTextView, @NonNull View separatorView,
      @NonNull TermsAndConditionsFooter termsAndConditionsFooter) {
    this.rootView = rootView;
    this.readMoreInformationTextView = readMoreInformationTextView;
    this.recyclerView = recyclerView;
    this.reviewInformationSubtitleTextView = reviewInformationSubtitleTextView;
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
  public static LayoutReviewVisaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewVisaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is left to addView below.
    View root = inflater.inflate(R.layout.layout_review_visa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewVisaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its id.
    int id;
    missingId: {
      // This lookup runs first. If both it and recyclerView are absent, only
      // readMoreInformationTextView is reported.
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

      id = R.id.separatorView;
      // No cast beyond View is needed, so this step can fail only when the id is absent.
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsFooter;
      TermsAndConditionsFooter termsAndConditionsFooter = rootView.findViewById(id);
      if (termsAndConditionsFooter == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views; the root must be a
      // LinearLayout.
      return new LayoutReviewVisaBinding((LinearLayout) rootView, readMoreInformationTextView,
          recyclerView, reviewInformationSubtitleTextView, reviewInformationTitleTextView,
          separatorView, termsAndConditionsFooter);
    }
    // id is the one whose lookup broke out, and its resource name forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
