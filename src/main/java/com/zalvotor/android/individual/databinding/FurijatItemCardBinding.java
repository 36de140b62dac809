/*
 * Binds the item card layout to typed fields for its amount and percentage texts, progress
 * indicator, copy icon, two LinearLayout rows and several text views. Inflating with or without a
 * parent ends in bind, which looks up eleven required ids in a fixed order and builds a holder
 * only when all are present. Unlike the other bindings, this one holds no nested bindings, so
 * every field is a direct view reference. A missing id throws a NullPointerException naming that
 * resource, and the root must be a CardView.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zenrenex.common.widget.CustomTextView;

/**
 * Each instance wraps one inflated card; fields are final, so the references can't be repointed
 * after bind.
 */
public final class FurijatItemCardBinding implements ViewBinding {
  /**
   * Top view of the card, returned by getRoot; bind casts the view it receives to CardView.
   */
  @NonNull
  public final CardView rootView;

  /**
   * Declared as the custom text view type, so the lookup for this id fails with ClassCastException
   * if the layout uses a plain TextView there.
   */
  @NonNull
  public final CustomTextView amountTextView;

  @NonNull
  public final LinearLayout bioLinearLayout;

  @NonNull
  public final TextView bioTextView;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final AppCompatImageView copyImageView;

  @NonNull
  public final LinearLayout durationLinearLayout;

  @NonNull
  public final CustomTextView paidPercentageTextView;

  @NonNull
  public final TextView prisonerIdNumberTextView;

  @NonNull
  public final TextView sadadBillNumberTextView;

  @NonNull
  public final TextView sadadTitleTextView;

  @NonNull
  public final TextView sentenceDurationTextView;

  /**
   * Twelve references including the root, all assigned unchecked; bind is the path that ensures
   * none is missing.
   */
  public FurijatItemCardBinding(@NonNull CardView rootView, @NonNull CustomTextView amountTextView,
      @NonNull LinearLayout bioLinearLayout, @NonNull TextView bioTextView,
      @NonNull CircularProgressIndicator circularProgressIndicator,
      @NonNull AppCompatImageView copyImageView, @NonNull LinearLayout durationLinearLayout,
      @NonNull CustomTextView paidPercentageTextView, @NonNull TextView prisonerIdNumberTextView,
      @NonNull TextView sadadBillNumberTextView, @NonNull TextView sadadTitleTextView,
      @NonNull TextView sentenceDurationTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.bioLinearLayout = bioLinearLayout;
    this.bioTextView = bioTextView;
    this.circularProgressIndicator = circularProgressIndicator;
    this.copyImageView = copyImageView;
    this.durationLinearLayout = durationLinearLayout;
    this.paidPercentageTextView = paidPercentageTextView;
    this.prisonerIdNumberTextView = prisonerIdNumberTextView;
    this.sadadBillNumberTextView = sadadBillNumberTextView;
    this.sadadTitleTextView = sadadTitleTextView;
    this.sentenceDurationTextView = sentenceDurationTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FurijatItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a card with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FurijatItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params for the card without attaching it;
    // attaching is done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.furijat_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the same eleven checks run however the card was built.
    return bind(root);
  }

  @NonNull
  public static FurijatItemCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go in field order: if both copyImageView and sadadTitleTextView are missing, the
    // message names copyImageView.
    missingId: {
      id = R.id.amountTextView;
      CustomTextView amountTextView = rootView.findViewById(id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.bioLinearLayout;
      LinearLayout bioLinearLayout = rootView.findViewById(id);
      if (bioLinearLayout == null) {
        break missingId;
      }

      id = R.id.bioTextView;
      TextView bioTextView = rootView.findViewById(id);
      if (bioTextView == null) {
        break missingId;
      }

      id = R.id.circularProgressIndicator;
      // Typed as the Material circular indicator; a different view class under this id fails the
      // assignment.
      CircularProgressIndicator circularProgressIndicator = rootView.findViewById(id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      id = R.id.copyImageView;
      AppCompatImageView copyImageView = rootView.findViewById(id);
      if (copyImageView == null) {
        break missingId;
      }

      id = R.id.durationLinearLayout;
      LinearLayout durationLinearLayout = rootView.findViewById(id);
      if (durationLinearLayout == null) {
        break missingId;
      }

      id = R.id.paidPercentageTextView;
      CustomTextView paidPercentageTextView = rootView.findViewById(id);
      if (paidPercentageTextView == null) {
        break missingId;
      }

      id = R.id.prisonerIdNumberTextView;
      TextView prisonerIdNumberTextView = rootView.findViewById(id);
      if (prisonerIdNumberTextView == null) {
        break missingId;
      }

      id = R.id.sadadBillNumberTextView;
      TextView sadadBillNumberTextView = rootView.findViewById(id);
      if (sadadBillNumberTextView == null) {
        break missingId;
      }

      id = R.id.sadadTitleTextView;
      TextView sadadTitleTextView = rootView.findViewById(id);
      if (sadadTitleTextView == null) {
        break missingId;
      }

      id = R.id.sentenceDurationTextView;
      TextView sentenceDurationTextView = rootView.findViewById(id);
      if (sentenceDurationTextView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; casting the root to CardView throws
      // ClassCastException for any other root type.
      return new FurijatItemCardBinding((CardView) rootView, amountTextView, bioLinearLayout,
          bioTextView, circularProgressIndicator, copyImageView, durationLinearLayout,
          paidPercentageTextView, prisonerIdNumberTextView, sadadBillNumberTextView,
          sadadTitleTextView, sentenceDurationTextView);
    }
    // The missing id becomes its resource name, so the message ends in id/sentenceDurationTextView
    // when only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
