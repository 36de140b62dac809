/*
 * Wraps the fragment_help_prisoner layout: a ConstraintLayout root holding a ScrollView, a
 * toolbar, a divider, a donation-type radio group with two radio buttons, two checkboxes, four
 * text inputs each kept as an edit text plus its CustomTextInputLayout, a search button and a
 * bubble-style loader sub-layout. inflate builds the tree and delegates to bind. bind checks
 * eighteen ids in alphabetical order, wraps the loader root in its nested binding, and throws a
 * NullPointerException naming the first missing id. Only a tree in which every one of those ids
 * resolves yields an instance.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutLoaderPrimaryBubbleBinding;
import com.zalvotor.android.individual.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrenex.common.widget.CustomTextInputLayout;

public final class FragmentHelpPrisonerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollView contentView;

  /**
   * Typed only as View, so the lookup in bind accepts any view class that carries this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RadioGroup donationTypeRadioGroup;

  /**
   * A CheckBox rather than a RadioButton, so it toggles on its own; maleCheckBox can be checked at
   * the same time.
   */
  @NonNull
  public final CheckBox femaleCheckBox;

  /**
   * Uses the bubble loader binding, a different type from the primary loader used by the other
   * screens here, so the two are not interchangeable in code.
   */
  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding loadingView;

  @NonNull
  public final CheckBox maleCheckBox;

  /**
   * Each of the four inputs is kept twice: the TextInputEditText holds the text, and the
   * CustomTextInputLayout wraps it as a separate field. Code that updates one input may need both
   * references.
   */
  @NonNull
  public final TextInputEditText maritalStatusEditText;

  @NonNull
  public final CustomTextInputLayout maritalStatusTextInputLayout;

  @NonNull
  public final TextInputEditText nationalityEditText;

  @NonNull
  public final CustomTextInputLayout nationalityTextInputLayout;

  @NonNull
  public final TextInputEditText numberOfCasesEditText;

  @NonNull
  public final CustomTextInputLayout numberOfCasesTextInputLayout;

  @NonNull
  public final TextInputEditText prisonDistrictEditText;

  @NonNull
  public final CustomTextInputLayout prisonDistrictTextInputLayout;

  @NonNull
  public final RadioButton sadaqaRadioButton;

  @NonNull
  public final Button searchPrisonerButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadioButton zakatRadioButton;

  /**
   * After the root, the parameters follow the alphabetical order of their ids, the same order bind
   * uses. Several share a type (two CheckBoxes, two RadioButtons, four TextInputEditTexts, four
   * CustomTextInputLayouts), so passing two same-typed arguments in swapped order still compiles
   * but binds the wrong views.
   */
  public FragmentHelpPrisonerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView contentView, @NonNull View divider,
      @NonNull RadioGroup donationTypeRadioGroup, @NonNull CheckBox femaleCheckBox,
      @NonNull LayoutLoaderPrimaryBubbleBinding loadingView, @NonNull CheckBox maleCheckBox,
      @NonNull TextInputEditText maritalStatusEditText,
      @NonNull CustomTextInputLayout maritalStatusTextInputLayout,
      @NonNull TextInputEditText nationalityEditText,
      @NonNull CustomTextInputLayout nationalityTextInputLayout,
      @NonNull TextInputEditText numberOfCasesEditText,
      @NonNull CustomTextInputLayout numberOfCasesTextInputLayout,
      @NonNull TextInputEditText prisonDistrictEditText,
      @NonNull CustomTextInputLayout prisonDistrictTextInputLayout,
      @NonNull RadioButton sadaqaRadioButton, @NonNull Button searchPrisonerButton,
      @NonNull Toolbar toolbar, @NonNull RadioButton zakatRadioButton) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.divider = divider;
    this.donationTypeRadioGroup = donationTypeRadioGroup;
    this.femaleCheckBox = femaleCheckBox;
    this.loadingView = loadingView;
    this.maleCheckBox = maleCheckBox;
    this.maritalStatusEditText = maritalStatusEditText;
    this.maritalStatusTextInputLayout = maritalStatusTextInputLayout;
    this.nationalityEditText = nationalityEditText;
    this.nationalityTextInputLayout = nationalityTextInputLayout;
    this.numberOfCasesEditText = numberOfCasesEditText;
    this.numberOfCasesTextInputLayout = numberOfCasesTextInputLayout;
    this.prisonDistrictEditText = prisonDistrictEditText;
    this.prisonDistrictTextInputLayout = prisonDistrictTextInputLayout;
    this.sadaqaRadioButton = sadaqaRadioButton;
    this.searchPrisonerButton = searchPrisonerButton;
    this.toolbar = toolbar;
    this.zakatRadioButton = zakatRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpPrisonerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpPrisonerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, yet a non-null parent still supplies layout params.
    // attachToParent true requires a non-null parent, because addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_help_prisoner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpPrisonerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each of the eighteen lookups, so a break leaves the failing id in
    // place. For example, with maleCheckBox and zakatRadioButton both absent, only maleCheckBox is
    // reported.
    missingId: {
      id = R.id.contentView;
      ScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.donationTypeRadioGroup;
      RadioGroup donationTypeRadioGroup = rootView.findViewById(id);
      if (donationTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.femaleCheckBox;
      CheckBox femaleCheckBox = rootView.findViewById(id);
      if (femaleCheckBox == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The loader root is found as a plain View and null-checked first. Only then is it wrapped,
      // so the nested bind always receives a found view.
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups. If
      // a later view such as maritalStatusEditText is missing, this binding is discarded with the
      // rest.
      LayoutLoaderPrimaryBubbleBinding binding_loadingView = LayoutLoaderPrimaryBubbleBinding.bind(loadingView);

      id = R.id.maleCheckBox;
      CheckBox maleCheckBox = rootView.findViewById(id);
      if (maleCheckBox == null) {
        break missingId;
      }

      id = R.id.maritalStatusEditText;
      TextInputEditText maritalStatusEditText = rootView.findViewById(id);
      if (maritalStatusEditText == null) {
        break missingId;
      }

      id = R.id.maritalStatusTextInputLayout;
      CustomTextInputLayout maritalStatusTextInputLayout = rootView.findViewById(id);
      if (maritalStatusTextInputLayout == null) {
        break missingId;
      }

      id = R.id.nationalityEditText;
      TextInputEditText nationalityEditText = rootView.findViewById(id);
      if (nationalityEditText == null) {
        break missingId;
      }

      id = R.id.nationalityTextInputLayout;
      CustomTextInputLayout nationalityTextInputLayout = rootView.findViewById(id);
      if (nationalityTextInputLayout == null) {
        break missingId;
      }

      id = R.id.numberOfCasesEditText;
      TextInputEditText numberOfCasesEditText = rootView.findViewById(id);
      if (numberOfCasesEditText == null) {
        break missingId;
      }

      id = R.id.numberOfCasesTextInputLayout;
      CustomTextInputLayout numberOfCasesTextInputLayout = rootView.findViewById(id);
      if (numberOfCasesTextInputLayout == null) {
        break missingId;
      }

      id = R.id.prisonDistrictEditText;
      TextInputEditText prisonDistrictEditText = rootView.findViewById(id);
      if (prisonDistrictEditText == null) {
        break missingId;
      }

      id = R.id.prisonDistrictTextInputLayout;
      CustomTextInputLayout prisonDistrictTextInputLayout = rootView.findViewById(id);
      if (prisonDistrictTextInputLayout == null) {
        break missingId;
      }

      id = R.id.sadaqaRadioButton;
      RadioButton sadaqaRadioButton = rootView.findViewById(id);
      if (sadaqaRadioButton == null) {
        break missingId;
      }

      id = R.id.searchPrisonerButton;
      Button searchPrisonerButton = rootView.findViewById(id);
      if (searchPrisonerButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zakatRadioButton;
      RadioButton zakatRadioButton = rootView.findViewById(id);
      if (zakatRadioButton == null) {
        break missingId;
      }

      // The cast requires rootView to be the ConstraintLayout at the top of
      // fragment_help_prisoner; any other view type makes it throw ClassCastException.
      return new FragmentHelpPrisonerBinding((ConstraintLayout) rootView, contentView, divider,
          donationTypeRadioGroup, femaleCheckBox, binding_loadingView, maleCheckBox,
          maritalStatusEditText, maritalStatusTextInputLayout, nationalityEditText,
          nationalityTextInputLayout, numberOfCasesEditText, numberOfCasesTextInputLayout,
          prisonDistrictEditText, prisonDistrictTextInputLayout, sadaqaRadioButton,
          searchPrisonerButton, toolbar, zakatRadioButton);
    }
    // Converts the integer id back to its resource name, so the exception message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
