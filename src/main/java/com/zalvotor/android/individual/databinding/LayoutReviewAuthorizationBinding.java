/*
 * Binds the layout_review_authorization layout: a LinearLayout root with a RecyclerView and a
 * TermsAndConditionsFooter. The inflate overloads create the view tree and hand it to bind. bind
 * looks up both children by id and builds the binding only when both exist. Otherwise it throws an
 * exception carrying the missing id's resource name.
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

public final class LayoutReviewAuthorizationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Other bindings in this package use the same recyclerView id. bind only searches below the root
   * it is given, so it finds the RecyclerView of this tree.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TermsAndConditionsFooter termsAndConditionsFooter;

  public LayoutReviewAuthorizationBinding(@NonNull LinearLayout rootView,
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
  public static LayoutReviewAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params, and the caller is responsible for
    // attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_review_authorization, parent, false);
    // Attachment happens here, after inflation, so attachToParent set to true with a null parent
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewAuthorizationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsFooter;
      // findViewById returns a generic type, so a view with this id but of another class throws
      // ClassCastException at this assignment instead of breaking out.
      TermsAndConditionsFooter termsAndConditionsFooter = rootView.findViewById(id);
      if (termsAndConditionsFooter == null) {
        break missingId;
      }

      return new LayoutReviewAuthorizationBinding((LinearLayout) rootView, recyclerView,
          termsAndConditionsFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
