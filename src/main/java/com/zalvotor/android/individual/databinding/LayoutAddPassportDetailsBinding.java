/*
 * Binds the add-passport-details layout, whose root is a ConstraintLayout, to 26 child views.
 * These are seven input fields paired with their wrapping layouts (expiry date, issue date,
 * issuing city, issuing country, issuing other city, new passport number and ocr), two radio
 * buttons, a radio group, two SectionViews, three plain Views, two text views and two buttons.
 * inflate builds the tree from R.layout.layout_add_passport_details and hands its root to bind,
 * while a caller that already holds the tree calls bind directly. bind resolves each id once in a
 * fixed order. It then either builds the binding through the constructor or throws with the name
 * of the first id it could not find.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrenex.common.widget.CustomTextInputLayout;
import com.zenrenex.common.widget.ReadMoreInformationButton;
import com.zenrenex.common.widget.SectionView;

/**
 * Holds references only and has no logic, so reading or writing what a user entered goes through
 * these fields on the caller's side. Because every field is final, a recreated view tree needs a
 * new bind call.
 */
public final class LayoutAddPassportDetailsBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind sets it to the very view it receives, cast to
   * ConstraintLayout.
   */
  @NonNull public final ConstraintLayout rootView;

  /**
   * Each TextInputEditText field has a CustomTextInputLayout partner with the same name prefix,
   * for example expiryDateEditText and expiryDateTextInputLayout. Both are stored as separate
   * references, and bind does not check that one sits inside the other.
   */
  @NonNull public final TextInputEditText expiryDateEditText;

  @NonNull public final CustomTextInputLayout expiryDateTextInputLayout;

  /**
   * extendPassportRadioButton and renewPassportRadioButton are bound alongside
   * updateTypeRadioGroup but looked up independently of it. This class does not link them, so any
   * state is read from whichever reference the caller uses.
   */
  @NonNull public final RadioButton extendPassportRadioButton;

  @NonNull public final TextInputEditText issueDateEditText;

  @NonNull public final CustomTextInputLayout issueDateTextInputLayout;

  @NonNull public final TextInputEditText issuingCityEditText;

  @NonNull public final CustomTextInputLayout issuingCityTextInputLayout;

  @NonNull public final TextInputEditText issuingCountryEditText;

  @NonNull public final CustomTextInputLayout issuingCountryTextInputLayout;

  /**
   * bind treats this field as required, like every other one. A view that is merely hidden in the
   * layout is still found by findViewById; only a view absent from the tree makes bind throw.
   */
  @NonNull public final TextInputEditText issuingOtherCityEditText;

  @NonNull public final CustomTextInputLayout issuingOtherCityTextInputLayout;

  @NonNull public final View newDetailsDividerView;

  /**
   * Typed as SectionView, so the assignment in bind checks the class of the generic findViewById
   * result. An id that matches a view of another class makes bind throw ClassCastException, not
   * the missing-view exception.
   */
  @NonNull public final SectionView newPassportDetailsSectionView;

  @NonNull public final TextInputEditText newPassportNumberEditText;

  @NonNull public final CustomTextInputLayout newPassportNumberTextInputLayout;

  /**
   * Bound like the other input pairs; the binding attaches no text handling of its own to it.
   */
  @NonNull public final TextInputEditText ocrEditText;

  @NonNull public final CustomTextInputLayout ocrTextInputLayout;

  @NonNull public final ReadMoreInformationButton readMoreInformationTextView;

  @NonNull public final RadioButton renewPassportRadioButton;

  @NonNull public final Button reviewPassportInformationButton;

  @NonNull public final TextView subtitleTextView;

  @NonNull public final TextView titleTextView;

  /**
   * This field and updateTypeDividerView1 differ only by the suffix, yet they map to distinct ids,
   * R.id.updateTypeDividerView and R.id.updateTypeDividerView1. Swapping them would compile and
   * silently point each name at the other view.
   */
  @NonNull public final View updateTypeDividerView;

  @NonNull public final View updateTypeDividerView1;

  @NonNull public final RadioGroup updateTypeRadioGroup;

  @NonNull public final SectionView updateTypeSectionView;

  public LayoutAddPassportDetailsBinding(
      @NonNull final ConstraintLayout rootView,
      @NonNull final TextInputEditText expiryDateEditText,
      @NonNull final CustomTextInputLayout expiryDateTextInputLayout,
      @NonNull final RadioButton extendPassportRadioButton,
      @NonNull final TextInputEditText issueDateEditText,
      @NonNull final CustomTextInputLayout issueDateTextInputLayout,
      @NonNull final TextInputEditText issuingCityEditText,
      @NonNull final CustomTextInputLayout issuingCityTextInputLayout,
      @NonNull final TextInputEditText issuingCountryEditText,
      @NonNull final CustomTextInputLayout issuingCountryTextInputLayout,
      @NonNull final TextInputEditText issuingOtherCityEditText,
      @NonNull final CustomTextInputLayout issuingOtherCityTextInputLayout,
      @NonNull final View newDetailsDividerView,
      @NonNull final SectionView newPassportDetailsSectionView,
      @NonNull final TextInputEditText newPassportNumberEditText,
      @NonNull final CustomTextInputLayout newPassportNumberTextInputLayout,
      @NonNull final TextInputEditText ocrEditText,
      @NonNull final CustomTextInputLayout ocrTextInputLayout,
      @NonNull final ReadMoreInformationButton readMoreInformationTextView,
      @NonNull final RadioButton renewPassportRadioButton,
      @NonNull final Button reviewPassportInformationButton,
      @NonNull final TextView subtitleTextView,
      @NonNull final TextView titleTextView,
      @NonNull final View updateTypeDividerView,
      @NonNull final View updateTypeDividerView1,
      @NonNull final RadioGroup updateTypeRadioGroup,
      @NonNull final SectionView updateTypeSectionView) {
    this.rootView = rootView;
    this.expiryDateEditText = expiryDateEditText;
    this.expiryDateTextInputLayout = expiryDateTextInputLayout;
    this.extendPassportRadioButton = extendPassportRadioButton;
    this.issueDateEditText = issueDateEditText;
    this.issueDateTextInputLayout = issueDateTextInputLayout;
    this.issuingCityEditText = issuingCityEditText;
    this.issuingCityTextInputLayout = issuingCityTextInputLayout;
    this.issuingCountryEditText = issuingCountryEditText;
    this.issuingCountryTextInputLayout = issuingCountryTextInputLayout;
    this.issuingOtherCityEditText = issuingOtherCityEditText;
    this.issuingOtherCityTextInputLayout = issuingOtherCityTextInputLayout;
    this.newDetailsDividerView = newDetailsDividerView;
    this.newPassportDetailsSectionView = newPassportDetailsSectionView;
    this.newPassportNumberEditText = newPassportNumberEditText;
    this.newPassportNumberTextInputLayout = newPassportNumberTextInputLayout;
    this.ocrEditText = ocrEditText;
    this.ocrTextInputLayout = ocrTextInputLayout;
    this.readMoreInformationTextView = readMoreInformationTextView;
    this.renewPassportRadioButton = renewPassportRadioButton;
    this.reviewPassportInformationButton = reviewPassportInformationButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.updateTypeDividerView = updateTypeDividerView;
    this.updateTypeDividerView1 = updateTypeDividerView1;
    this.updateTypeRadioGroup = updateTypeRadioGroup;
    this.updateTypeSectionView = updateTypeSectionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Covariant with the ViewBinding interface, so callers get the ConstraintLayout without
    // casting.
    return rootView;
  }

  @NonNull
  public static LayoutAddPassportDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes cannot become LayoutParams and are
    // ignored. The returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddPassportDetailsBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, because inflate would otherwise
    // return the parent and bind would receive the wrong view. The parent, when given, still
    // shapes the root's LayoutParams.
    final View root = inflater.inflate(R.layout.layout_add_passport_details, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, after inflation and before the lookups.
      parent.addView(root);
    }
    // Routing through bind gives inflate the same missing-view and wrong-class failures as a
    // direct bind call.
    return bind(root);
  }

  @NonNull
  public static LayoutAddPassportDetailsBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The 26 lookups follow the alphabetical field order, and the first null ends the block with
    // id still holding that view's id. For example, if ocrEditText and updateTypeRadioGroup are
    // both absent, the break happens at ocrEditText, and the message names it alone. findViewById
    // also tests rootView itself. Where ids repeat, it returns whichever matching view its
    // traversal reaches first.
    missingId: {
      id = R.id.expiryDateEditText;
      final TextInputEditText expiryDateEditText = rootView.findViewById(id);
      if (expiryDateEditText == null) {
        break missingId;
      }

      id = R.id.expiryDateTextInputLayout;
      final CustomTextInputLayout expiryDateTextInputLayout = rootView.findViewById(id);
      if (expiryDateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.extendPassportRadioButton;
      final RadioButton extendPassportRadioButton = rootView.findViewById(id);
      if (extendPassportRadioButton == null) {
        break missingId;
      }

      id = R.id.issueDateEditText;
      final TextInputEditText issueDateEditText = rootView.findViewById(id);
      if (issueDateEditText == null) {
        break missingId;
      }

      id = R.id.issueDateTextInputLayout;
      final CustomTextInputLayout issueDateTextInputLayout = rootView.findViewById(id);
      if (issueDateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.issuingCityEditText;
      final TextInputEditText issuingCityEditText = rootView.findViewById(id);
      if (issuingCityEditText == null) {
        break missingId;
      }

      id = R.id.issuingCityTextInputLayout;
      final CustomTextInputLayout issuingCityTextInputLayout = rootView.findViewById(id);
      if (issuingCityTextInputLayout == null) {
        break missingId;
      }

      id = R.id.issuingCountryEditText;
      final TextInputEditText issuingCountryEditText = rootView.findViewById(id);
      if (issuingCountryEditText == null) {
        break missingId;
      }

      id = R.id.issuingCountryTextInputLayout;
      final CustomTextInputLayout issuingCountryTextInputLayout = rootView.findViewById(id);
      if (issuingCountryTextInputLayout == null) {
        break missingId;
      }

      id = R.id.issuingOtherCityEditText;
      final TextInputEditText issuingOtherCityEditText = rootView.findViewById(id);
      if (issuingOtherCityEditText == null) {
        break missingId;
      }

      id = R.id.issuingOtherCityTextInputLayout;
      final CustomTextInputLayout issuingOtherCityTextInputLayout = rootView.findViewById(id);
      if (issuingOtherCityTextInputLayout == null) {
        break missingId;
      }

      id = R.id.newDetailsDividerView;
      final View newDetailsDividerView = rootView.findViewById(id);
      if (newDetailsDividerView == null) {
        break missingId;
      }

      id = R.id.newPassportDetailsSectionView;
      final SectionView newPassportDetailsSectionView = rootView.findViewById(id);
      if (newPassportDetailsSectionView == null) {
        break missingId;
      }

      id = R.id.newPassportNumberEditText;
      final TextInputEditText newPassportNumberEditText = rootView.findViewById(id);
      if (newPassportNumberEditText == null) {
        break missingId;
      }

      id = R.id.newPassportNumberTextInputLayout;
      final CustomTextInputLayout newPassportNumberTextInputLayout = rootView.findViewById(id);
      if (newPassportNumberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.ocrEditText;
      final TextInputEditText ocrEditText = rootView.findViewById(id);
      if (ocrEditText == null) {
        break missingId;
      }

      id = R.id.ocrTextInputLayout;
      final CustomTextInputLayout ocrTextInputLayout = rootView.findViewById(id);
      if (ocrTextInputLayout == null) {
        break missingId;
      }

      id = R.id.readMoreInformationTextView;
      final ReadMoreInformationButton readMoreInformationTextView = rootView.findViewById(id);
      if (readMoreInformationTextView == null) {
        break missingId;
      }

      id = R.id.renewPassportRadioButton;
      final RadioButton renewPassportRadioButton = rootView.findViewById(id);
      if (renewPassportRadioButton == null) {
        break missingId;
      }

      id = R.id.reviewPassportInformationButton;
      final Button reviewPassportInformationButton = rootView.findViewById(id);
      if (reviewPassportInformationButton == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      final TextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      final TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.updateTypeDividerView;
      final View updateTypeDividerView = rootView.findViewById(id);
      if (updateTypeDividerView == null) {
        break missingId;
      }

      id = R.id.updateTypeDividerView1;
      final View updateTypeDividerView1 = rootView.findViewById(id);
      if (updateTypeDividerView1 == null) {
        break missingId;
      }

      id = R.id.updateTypeRadioGroup;
      final RadioGroup updateTypeRadioGroup = rootView.findViewById(id);
      if (updateTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.updateTypeSectionView;
      final SectionView updateTypeSectionView = rootView.findViewById(id);
      if (updateTypeSectionView == null) {
        break missingId;
      }

      // Runs only when every lookup returned a view. The cast to ConstraintLayout still throws
      // ClassCastException if the given root is of another class.
      return new LayoutAddPassportDetailsBinding(
          (ConstraintLayout) rootView,
          expiryDateEditText,
          expiryDateTextInputLayout,
          extendPassportRadioButton,
          issueDateEditText,
          issueDateTextInputLayout,
          issuingCityEditText,
          issuingCityTextInputLayout,
          issuingCountryEditText,
          issuingCountryTextInputLayout,
          issuingOtherCityEditText,
          issuingOtherCityTextInputLayout,
          newDetailsDividerView,
          newPassportDetailsSectionView,
          newPassportNumberEditText,
          newPassportNumberTextInputLayout,
          ocrEditText,
          ocrTextInputLayout,
          readMoreInformationTextView,
          renewPassportRadioButton,
          reviewPassportInformationButton,
          subtitleTextView,
          titleTextView,
          updateTypeDividerView,
          updateTypeDividerView1,
          updateTypeRadioGroup,
          updateTypeSectionView);
    }
    // Converts the numeric id into its package:type/entry name, for example one ending in
    // id/ocrEditText. getResourceName throws Resources.NotFoundException if the id has no entry.
    final String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps callers from ever receiving a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
