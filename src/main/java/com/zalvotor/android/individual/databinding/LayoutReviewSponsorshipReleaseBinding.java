/*
 * Binds the layout_review_sponsorship_release layout: a LinearLayout root with two TextViews, a
 * RecyclerView and a TermsAndConditionsFooter. inflate creates the tree, attaches it when asked
 * and passes it to bind. bind resolves the four children in alphabetical id order and stops at the
 * first one it cannot find. The public fields are final and set only by the constructor.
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

public final class LayoutReviewSponsorshipReleaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TermsAndConditionsFooter termsAndConditionsFooter;

  @NonNull
  public final TextView titleTextView;

  public LayoutReviewSponsorshipReleaseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView subtitleTextView,
      @NonNull TermsAndConditionsFooter termsAndConditionsFooter,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.subtitleTextView = subtitleTextView;
    this.termsAndConditionsFooter = termsAndConditionsFooter;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewSponsorshipReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that attach the root themselves; this passes a null parent and false for
    // attachToParent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewSponsorshipReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root, not the parent, and the LinearLayout
    // cast in bind can hold.
    View root = inflater.inflate(R.layout.layout_review_sponsorship_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewSponsorshipReleaseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its id.
    int id;
    missingId: {
      // Lookups run in this order. For example, with subtitleTextView and titleTextView both
      // missing, the message names subtitleTextView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsFooter;
      TermsAndConditionsFooter termsAndConditionsFooter = rootView.findViewById(id);
      if (termsAndConditionsFooter == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means all four views were found.
      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new LayoutReviewSponsorshipReleaseBinding((LinearLayout) rootView, recyclerView,
          subtitleTextView, termsAndConditionsFooter, titleTextView);
    }
    // id still holds the id whose lookup returned null, because each step assigns id before it
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
