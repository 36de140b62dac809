/*
 * Binds the 29 child views of the passport-renewal layout to typed final fields, together with the
 * root LinearLayout. Both inflate overloads inflate the layout resource and hand the root to bind.
 * bind finds each id in a fixed order, casting it to the field's type, and the first id not found
 * ends the search with a NullPointerException that carries that id's resource name. The
 * constructor runs only after every lookup succeeds, so instances from bind or inflate never
 * contain null references. The class keeps no state beyond these references and adds no behavior
 * of its own.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrenex.common.widget.CustomTextInputLayout;
import com.zenrenex.common.widget.ReadMoreInformationButton;

public final class FragmentAddRenewPassportPeriodBinding implements ViewBinding {
  /**
   * bind's cast fixes this type: the root view passed in must be a LinearLayout, or the final step
   * of bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound as a LinearLayout regardless of its name, so the element carrying this id must be a
   * LinearLayout or a subclass. Any other class makes the lookup in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout attachmentFrameLayout;

  @NonNull
  public final TextView beneficiaryFullNameTextView;

  @NonNull
  public final ImageView beneficiaryPictureImageView;

  /**
   * The picture container and the ImageView inside it are bound as separate fields, and both ids
   * must be present for bind to succeed.
   */
  @NonNull
  public final RelativeLayout beneficiaryPictureLayout;

  @NonNull
  public final TextInputEditText dateOfBirthEditText;

  @NonNull
  public final CustomTextInputLayout dateOfBirthTextInputLayout;

  @NonNull
  public final TextInputEditText expiryDateEditText;

  @NonNull
  public final CustomTextInputLayout expiryDateTextInputLayout;

  /**
   * Holds only the container view; the fragment hosted in it must be obtained through a
   * FragmentManager, not through this binding.
   */
  @NonNull
  public final FragmentContainerView filePickerFragment;

  /**
   * The binding does not check that this button and tenYearsRadioButton sit inside
   * periodTypeRadioGroup. It only requires each id to exist somewhere under the root.
   */
  @NonNull
  public final RadioButton fiveYearRadioButton;

  @NonNull
  public final TextInputEditText fullNameEditText;

  @NonNull
  public final CustomTextInputLayout fullNameTextInputLayout;

  @NonNull
  public final LinearLayout hohLinearLayout;

  @NonNull
  public final TextInputEditText issueDateEditText;

  @NonNull
  public final CustomTextInputLayout issueDateTextInputLayout;

  @NonNull
  public final TextInputEditText issuePlaceEditText;

  @NonNull
  public final CustomTextInputLayout issuePlaceTextInputLayout;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final CustomTextInputLayout nameTextInputLayout;

  @NonNull
  public final TextInputEditText ninEditText;

  @NonNull
  public final CustomTextInputLayout ninTextInputLayout;

  /**
   * The chosen period can be read from this group's checked id, which RadioGroup reports as -1
   * while neither radio button is checked.
   */
  @NonNull
  public final RadioGroup periodTypeRadioGroup;

  @NonNull
  public final TextInputEditText placeOfBirthEditText;

  @NonNull
  public final CustomTextInputLayout placeOfBirthTextInputLayout;

  @NonNull
  public final ReadMoreInformationButton readMoreInformationTextView;

  @NonNull
  public final Button selectBranchButton;

  @NonNull
  public final RadioButton tenYearsRadioButton;

  @NonNull
  public final TextInputEditText translatedNameEditText;

  @NonNull
  public final CustomTextInputLayout translatedNameTextInputLayout;

  public FragmentAddRenewPassportPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachmentFrameLayout,
      @NonNull TextView beneficiaryFullNameTextView,
      @NonNull ImageView beneficiaryPictureImageView,
      @NonNull RelativeLayout beneficiaryPictureLayout,
      @NonNull TextInputEditText dateOfBirthEditText,
      @NonNull CustomTextInputLayout dateOfBirthTextInputLayout,
      @NonNull TextInputEditText expiryDateEditText,
      @NonNull CustomTextInputLayout expiryDateTextInputLayout,
      @NonNull FragmentContainerView filePickerFragment, @NonNull RadioButton fiveYearRadioButton,
      @NonNull TextInputEditText fullNameEditText,
      @NonNull CustomTextInputLayout fullNameTextInputLayout, @NonNull LinearLayout hohLinearLayout,
      @NonNull TextInputEditText issueDateEditText,
      @NonNull CustomTextInputLayout issueDateTextInputLayout,
      @NonNull TextInputEditText issuePlaceEditText,
      @NonNull CustomTextInputLayout issuePlaceTextInputLayout,
      @NonNull TextInputEditText nameEditText, @NonNull CustomTextInputLayout nameTextInputLayout,
      @NonNull TextInputEditText ninEditText, @NonNull CustomTextInputLayout ninTextInputLayout,
      @NonNull RadioGroup periodTypeRadioGroup, @NonNull TextInputEditText placeOfBirthEditText,
      @NonNull CustomTextInputLayout placeOfBirthTextInputLayout,
      @NonNull ReadMoreInformationButton readMoreInformationTextView,
      @NonNull Button selectBranchButton, @NonNull RadioButton tenYearsRadioButton,
      @NonNull TextInputEditText translatedNameEditText,
      @NonNull CustomTextInputLayout translatedNameTextInputLayout) {
    this.rootView = rootView;
    this.attachmentFrameLayout = attachmentFrameLayout;
    this.beneficiaryFullNameTextView = beneficiaryFullNameTextView;
    this.beneficiaryPictureImageView = beneficiaryPictureImageView;
    this.beneficiaryPictureLayout = beneficiaryPictureLayout;
    this.dateOfBirthEditText = dateOfBirthEditText;
    this.dateOfBirthTextInputLayout = dateOfBirthTextInputLayout;
    this.expiryDateEditText = expiryDateEditText;
    this.expiryDateTextInputLayout = expiryDateTextInputLayout;
    this.filePickerFragment = filePickerFragment;
    this.fiveYearRadioButton = fiveYearRadioButton;
    this.fullNameEditText = fullNameEditText;
    this.fullNameTextInputLayout = fullNameTextInputLayout;
    this.hohLinearLayout = hohLinearLayout;
    this.issueDateEditText = issueDateEditText;
    this.issueDateTextInputLayout = issueDateTextInputLayout;
    this.issuePlaceEditText = issuePlaceEditText;
    this.issuePlaceTextInputLayout = issuePlaceTextInputLayout;
    this.nameEditText = nameEditText;
    this.nameTextInputLayout = nameTextInputLayout;
    this.ninEditText = ninEditText;
    this.ninTextInputLayout = ninTextInputLayout;
    this.periodTypeRadioGroup = periodTypeRadioGroup;
    this.placeOfBirthEditText = placeOfBirthEditText;
    this.placeOfBirthTextInputLayout = placeOfBirthTextInputLayout;
    this.readMoreInformationTextView = readMoreInformationTextView;
    this.selectBranchButton = selectBranchButton;
    this.tenYearsRadioButton = tenYearsRadioButton;
    this.translatedNameEditText = translatedNameEditText;
    this.translatedNameTextInputLayout = translatedNameTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact LinearLayout that bind received, making it the view to add to or return
    // from a host.
    return rootView;
  }

  @NonNull
  public static FragmentAddRenewPassportPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout parameters are not built for any container and the
    // root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRenewPassportPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent still drives
    // creation of matching layout parameters, while the returned view remains the layout root
    // rather than the parent an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_add_renew_passport_period, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this throw NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    // Binding happens after any attachment, but the result does not depend on it because the
    // search starts at the root.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in the order of the fields. The first failed lookup
   * leaves id pointing at the missing view and skips the construction.
   */
  @NonNull
  public static FragmentAddRenewPassportPeriodBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by its resource name.
    int id;
    // Each null check breaks to the error path with id still set to the failing id. The block
    // itself always ends in a return, so the error path runs only after a break.
    missingId: {
      id = R.id.attachmentFrameLayout;
      // findViewById searches the root and its descendants and casts the match to the declared
      // type. A view with this id but an incompatible class raises ClassCastException here rather
      // than being treated as missing.
      LinearLayout attachmentFrameLayout = rootView.findViewById(id);
      if (attachmentFrameLayout == null) {
        break missingId;
      }

      id = R.id.beneficiaryFullNameTextView;
      TextView beneficiaryFullNameTextView = rootView.findViewById(id);
      if (beneficiaryFullNameTextView == null) {
        break missingId;
      }

      id = R.id.beneficiaryPictureImageView;
      ImageView beneficiaryPictureImageView = rootView.findViewById(id);
      if (beneficiaryPictureImageView == null) {
        break missingId;
      }

      id = R.id.beneficiaryPictureLayout;
      RelativeLayout beneficiaryPictureLayout = rootView.findViewById(id);
      if (beneficiaryPictureLayout == null) {
        break missingId;
      }

      id = R.id.dateOfBirthEditText;
      TextInputEditText dateOfBirthEditText = rootView.findViewById(id);
      if (dateOfBirthEditText == null) {
        break missingId;
      }

      id = R.id.dateOfBirthTextInputLayout;
      CustomTextInputLayout dateOfBirthTextInputLayout = rootView.findViewById(id);
      if (dateOfBirthTextInputLayout == null) {
        break missingId;
      }

      id = R.id.expiryDateEditText;
      TextInputEditText expiryDateEditText = rootView.findViewById(id);
      if (expiryDateEditText == null) {
        break missingId;
      }

      id = R.id.expiryDateTextInputLayout;
      CustomTextInputLayout expiryDateTextInputLayout = rootView.findViewById(id);
      if (expiryDateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.filePickerFragment;
      FragmentContainerView filePickerFragment = rootView.findViewById(id);
      if (filePickerFragment == null) {
        break missingId;
      }

      id = R.id.fiveYearRadioButton;
      RadioButton fiveYearRadioButton = rootView.findViewById(id);
      if (fiveYearRadioButton == null) {
        break missingId;
      }

      id = R.id.fullNameEditText;
      TextInputEditText fullNameEditText = rootView.findViewById(id);
      if (fullNameEditText == null) {
        break missingId;
      }

      id = R.id.fullNameTextInputLayout;
      CustomTextInputLayout fullNameTextInputLayout = rootView.findViewById(id);
      if (fullNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.hohLinearLayout;
      LinearLayout hohLinearLayout = rootView.findViewById(id);
      if (hohLinearLayout == null) {
        break missingId;
      }

      id = R.id.issueDateEditText;
      TextInputEditText issueDateEditText = rootView.findViewById(id);
      if (issueDateEditText == null) {
        break missingId;
      }

      id = R.id.issueDateTextInputLayout;
      CustomTextInputLayout issueDateTextInputLayout = rootView.findViewById(id);
      if (issueDateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.issuePlaceEditText;
      TextInputEditText issuePlaceEditText = rootView.findViewById(id);
      if (issuePlaceEditText == null) {
        break missingId;
      }

      id = R.id.issuePlaceTextInputLayout;
      CustomTextInputLayout issuePlaceTextInputLayout = rootView.findViewById(id);
      if (issuePlaceTextInputLayout == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameTextInputLayout;
      CustomTextInputLayout nameTextInputLayout = rootView.findViewById(id);
      if (nameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.ninEditText;
      TextInputEditText ninEditText = rootView.findViewById(id);
      if (ninEditText == null) {
        break missingId;
      }

      id = R.id.ninTextInputLayout;
      CustomTextInputLayout ninTextInputLayout = rootView.findViewById(id);
      if (ninTextInputLayout == null) {
        break missingId;
      }

      // The group is required as its own id. Having the two radio buttons alone does not satisfy
      // bind.
      id = R.id.periodTypeRadioGroup;
      RadioGroup periodTypeRadioGroup = rootView.findViewById(id);
      if (periodTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.placeOfBirthEditText;
      TextInputEditText placeOfBirthEditText = rootView.findViewById(id);
      if (placeOfBirthEditText == null) {
        break missingId;
      }

      id = R.id.placeOfBirthTextInputLayout;
      CustomTextInputLayout placeOfBirthTextInputLayout = rootView.findViewById(id);
      if (placeOfBirthTextInputLayout == null) {
        break missingId;
      }

      id = R.id.readMoreInformationTextView;
      ReadMoreInformationButton readMoreInformationTextView = rootView.findViewById(id);
      if (readMoreInformationTextView == null) {
        break missingId;
      }

      id = R.id.selectBranchButton;
      Button selectBranchButton = rootView.findViewById(id);
      if (selectBranchButton == null) {
        break missingId;
      }

      id = R.id.tenYearsRadioButton;
      RadioButton tenYearsRadioButton = rootView.findViewById(id);
      if (tenYearsRadioButton == null) {
        break missingId;
      }

      id = R.id.translatedNameEditText;
      TextInputEditText translatedNameEditText = rootView.findViewById(id);
      if (translatedNameEditText == null) {
        break missingId;
      }

      id = R.id.translatedNameTextInputLayout;
      CustomTextInputLayout translatedNameTextInputLayout = rootView.findViewById(id);
      if (translatedNameTextInputLayout == null) {
        break missingId;
      }

      // Reached only once all 29 lookups have succeeded. The root cast to LinearLayout is the last
      // check; a tree rooted in another layout type fails here with ClassCastException despite all
      // children existing.
      return new FragmentAddRenewPassportPeriodBinding((LinearLayout) rootView,
          attachmentFrameLayout, beneficiaryFullNameTextView, beneficiaryPictureImageView,
          beneficiaryPictureLayout, dateOfBirthEditText, dateOfBirthTextInputLayout,
          expiryDateEditText, expiryDateTextInputLayout, filePickerFragment, fiveYearRadioButton,
          fullNameEditText, fullNameTextInputLayout, hohLinearLayout, issueDateEditText,
          issueDateTextInputLayout, issuePlaceEditText, issuePlaceTextInputLayout, nameEditText,
          nameTextInputLayout, ninEditText, ninTextInputLayout, periodTypeRadioGroup,
          placeOfBirthEditText, placeOfBirthTextInputLayout, readMoreInformationTextView,
          selectBranchButton, tenYearsRadioButton, translatedNameEditText,
          translatedNameTextInputLayout);
    }
    // Converts the failing numeric id into its package:id/entry resource name; a missing branch
    // button, for example, yields a name ending in id/selectBranchButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the earliest missing id in lookup order is reported, so after adding it back a later
    // missing view can still fail on the next bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
