/*
 * Binds the layout_review_passport layout, a LinearLayout root with a RecyclerView and a
 * TermsAndConditionsFooter. Callers either use inflate, which optionally attaches the root to a
 * parent and then calls bind, or call bind on a view they have already inflated. bind returns only
 * a binding whose fields are all found.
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

public final class LayoutReviewPassportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TermsAndConditionsFooter termsAndConditionsFooter;

  public LayoutReviewPassportBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull TermsAndConditionsFooter termsAndConditionsFooter) {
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
  public static LayoutReviewPassportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false. The root's layout_ attributes are then
    // resolved against that parent, while inflate still returns the root itself.
    View root = inflater.inflate(R.layout.layout_review_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewPassportBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // This lookup runs first, so if both children are absent the exception names recyclerView.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsFooter;
      TermsAndConditionsFooter termsAndConditionsFooter = rootView.findViewById(id);
      if (termsAndConditionsFooter == null) {
        break missingId;
      }

      // The cast assumes the top element of the layout is a LinearLayout.
      return new LayoutReviewPassportBinding((LinearLayout) rootView, recyclerView,
          termsAndConditionsFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here instead of returning null, so callers never receive a
    // binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
