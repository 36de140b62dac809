/*
 * Gives typed access to the views of the fragment_review_renew_driver_license layout: a
 * LinearLayout root with a RecyclerView, a TermsAndConditionsFooter and a title TextView. The
 * inflate overloads create the tree and pass it to bind. bind finds the three children by id and
 * builds the holder only when all of them exist; otherwise it throws NullPointerException.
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

public final class FragmentReviewRenewDriverLicenseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TermsAndConditionsFooter termsAndConditionsFooter;

  @NonNull
  public final TextView titleTextView;

  /**
   * No checks here; only bind guarantees that the fields hold non-null views.
   */
  public FragmentReviewRenewDriverLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull TermsAndConditionsFooter termsAndConditionsFooter,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.termsAndConditionsFooter = termsAndConditionsFooter;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewRenewDriverLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without LayoutParams, so they are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewRenewDriverLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout's own root is returned; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_review_renew_driver_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewRenewDriverLicenseBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // The order decides what gets reported: with recyclerView and titleTextView both missing,
      // only recyclerView is named.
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

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new FragmentReviewRenewDriverLicenseBinding((LinearLayout) rootView, recyclerView,
          termsAndConditionsFooter, titleTextView);
    }
    // The name comes back in the package:id/entry form, for example ending in :id/titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
