/*
 * Binds the passport-period form layout to typed references for each of its widgets, so callers
 * need no lookups of their own. Both inflate overloads end in bind. bind finds every child by ID
 * in a fixed order and hands them all to the constructor. The finished object holds only final
 * references and exposes the root through getRoot. If any child is absent, bind stops at that view
 * and throws an exception naming its ID, so it never returns a partly filled binding.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrenex.common.widget.CustomTextInputLayout;

public final class FragmentAddPassportPeriodBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to LinearLayout only after every child
   * lookup has passed, so a root of another type fails at that cast with a ClassCastException
   * rather than with the missing-ID message.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout attachmentFrameLayout;

  @NonNull
  public final TextView beneficiaryFullNameTextView;

  @NonNull
  public final ImageView beneficiaryPictureImageView;

  @NonNull
  public final LinearLayout beneficiaryPictureLayout;

  @NonNull
  public final TextInputEditText dateOfBirthEditText;

  @NonNull
  public final CustomTextInputLayout dateOfBirthTextInputLayout;

  @NonNull
  public final FragmentContainerView filePickerFragment;

  @NonNull
  public final RadioButton fiveYearRadioButton;

  @NonNull
  public final TextInputEditText fullNameEditText;

  @NonNull
  public final CustomTextInputLayout fullNameTextInputLayout;

  @NonNull
  public final LinearLayout hohLinearLayout;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final CustomTextInputLayout nameTextInputLayout;

  @NonNull
  public final TextInputEditText ninEditText;

  @NonNull
  public final CustomTextInputLayout ninTextInputLayout;

  @NonNull
  public final RadioGroup periodTypeRadioGroup;

  @NonNull
  public final TextInputEditText placeOfBirthEditText;

  @NonNull
  public final CustomTextInputLayout placeOfBirthTextInputLayout;

  @NonNull
  public final Button reviewInformationButton;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final RadioButton tenYearsRadioButton;

  @NonNull
  public final TextInputEditText translatedNameEditText;

  @NonNull
  public final CustomTextInputLayout translatedNameTextInputLayout;

  public FragmentAddPassportPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachmentFrameLayout, @NonNull TextView beneficiaryFullNameTextView,
      @NonNull ImageView beneficiaryPictureImageView,
      @NonNull LinearLayout beneficiaryPictureLayout,
      @NonNull TextInputEditText dateOfBirthEditText,
      @NonNull CustomTextInputLayout dateOfBirthTextInputLayout,
      @NonNull FragmentContainerView filePickerFragment, @NonNull RadioButton fiveYearRadioButton,
      @NonNull TextInputEditText fullNameEditText,
      @NonNull CustomTextInputLayout fullNameTextInputLayout,
      @NonNull LinearLayout hohLinearLayout, @NonNull TextInputEditText nameEditText,
      @NonNull CustomTextInputLayout nameTextInputLayout,
      @NonNull TextInputEditText ninEditText,
      @NonNull CustomTextInputLayout ninTextInputLayout, @NonNull RadioGroup periodTypeRadioGroup,
      @NonNull TextInputEditText placeOfBirthEditText,
      @NonNull CustomTextInputLayout placeOfBirthTextInputLayout,
      @NonNull Button reviewInformationButton, @NonNull TextView subTitleTextView,
      @NonNull RadioButton tenYearsRadioButton,
      @NonNull TextInputEditText translatedNameEditText,
      @NonNull CustomTextInputLayout translatedNameTextInputLayout) {
    this.rootView = rootView;
    this.attachmentFrameLayout = attachmentFrameLayout;
    this.beneficiaryFullNameTextView = beneficiaryFullNameTextView;
    this.beneficiaryPictureImageView = beneficiaryPictureImageView;
    this.beneficiaryPictureLayout = beneficiaryPictureLayout;
    this.dateOfBirthEditText = dateOfBirthEditText;
    this.dateOfBirthTextInputLayout = dateOfBirthTextInputLayout;
    this.filePickerFragment = filePickerFragment;
    this.fiveYearRadioButton = fiveYearRadioButton;
    this.fullNameEditText = fullNameEditText;
    this.fullNameTextInputLayout = fullNameTextInputLayout;
    this.hohLinearLayout = hohLinearLayout;
    this.nameEditText = nameEditText;
    this.nameTextInputLayout = nameTextInputLayout;
    this.ninEditText = ninEditText;
    this.ninTextInputLayout = ninTextInputLayout;
    this.periodTypeRadioGroup = periodTypeRadioGroup;
    this.placeOfBirthEditText = placeOfBirthEditText;
    this.placeOfBirthTextInputLayout = placeOfBirthTextInputLayout;
    this.reviewInformationButton = reviewInformationButton;
    this.subTitleTextView = subTitleTextView;
    this.tenYearsRadioButton = tenYearsRadioButton;
    this.translatedNameEditText = translatedNameEditText;
    this.translatedNameTextInputLayout = translatedNameTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPassportPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container to build layout params for the
    // root, and nothing is attached. The caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentAddPassportPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but forcing attach to false lets it create layout params that
    // suit the parent's type. The explicit addView below then does the attaching. This way the
    // inflated root, not the parent, is the view passed to bind.
    View root = inflater.inflate(R.layout.fragment_add_passport_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a layout with a missing ID throws while its root is already
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up each child with findViewById, which searches rootView and all of its descendants. The
   * lookups run in the same order as the constructor's parameters, and the first absent view ends
   * the search.
   */
  @NonNull
  public static FragmentAddPassportPeriodBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that it still holds the last ID tried when a
    // break jumps to the error path below.
    int id;
    // A failed lookup breaks out of this block and skips the return, so the code after the block
    // runs only when a view is missing. For example, if the layout lacked ninEditText, the
    // thirteen earlier lookups would succeed. id would then be set to R.id.ninEditText, that
    // lookup would return null, and the exception would name that ID without searching the views
    // after it.
    missingId: {
      id = R.id.attachmentFrameLayout;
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
      LinearLayout beneficiaryPictureLayout = rootView.findViewById(id);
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

      id = R.id.reviewInformationButton;
      Button reviewInformationButton = rootView.findViewById(id);
      if (reviewInformationButton == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = rootView.findViewById(id);
      if (subTitleTextView == null) {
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

      // Arguments must follow the constructor's parameter order exactly. Several parameters share
      // a type, such as the six TextInputEditText views, so swapping two of them would still
      // compile and would silently bind the wrong widget to a field.
      return new FragmentAddPassportPeriodBinding((LinearLayout) rootView,
          attachmentFrameLayout, beneficiaryFullNameTextView, beneficiaryPictureImageView,
          beneficiaryPictureLayout, dateOfBirthEditText, dateOfBirthTextInputLayout,
          filePickerFragment, fiveYearRadioButton, fullNameEditText, fullNameTextInputLayout,
          hohLinearLayout, nameEditText, nameTextInputLayout, ninEditText, ninTextInputLayout,
          periodTypeRadioGroup, placeOfBirthEditText, placeOfBirthTextInputLayout,
          reviewInformationButton, subTitleTextView, tenYearsRadioButton, translatedNameEditText,
          translatedNameTextInputLayout);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message. It throws Resources.NotFoundException if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers of inflate
    // and bind receive either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
