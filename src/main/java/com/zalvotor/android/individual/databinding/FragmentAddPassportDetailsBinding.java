/*
 * Gives typed access to the fragment_add_passport_details layout: an address radio group, an email
 * radio group with current-email and new-email buttons, email and phone inputs each with its input
 * layout, a read-more button and the review button. inflate builds the view tree and passes its
 * root to bind. bind resolves the ten children by ID, stopping at the first one that is missing,
 * and builds the binding only when all ten are found. Unlike the delivery and dispute bindings,
 * this one holds no loader view.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrenex.common.widget.CustomTextInputLayout;
import com.zenrenex.common.widget.ReadMoreInformationButton;

public final class FragmentAddPassportDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot and filled by casting bind's argument, so the layout's root element has to
   * be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup addressRadioGroup;

  @NonNull
  public final RadioButton currentEmailRadioButton;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final CustomTextInputLayout emailInputLayout;

  @NonNull
  public final RadioGroup emailRadioGroup;

  @NonNull
  public final RadioButton newEmailRadioButton;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final CustomTextInputLayout phoneNumberInputLayout;

  /**
   * Despite its name, this is a ReadMoreInformationButton, so the view with this ID must be of
   * that class.
   */
  @NonNull
  public final ReadMoreInformationButton readMoreInformationTextView;

  @NonNull
  public final Button reviewPassportInformationButton;

  /**
   * Copies each reference into its final field without any lookups; only bind confirms that every
   * reference is non-null.
   */
  public FragmentAddPassportDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup addressRadioGroup, @NonNull RadioButton currentEmailRadioButton,
      @NonNull TextInputEditText emailEditText, @NonNull CustomTextInputLayout emailInputLayout,
      @NonNull RadioGroup emailRadioGroup, @NonNull RadioButton newEmailRadioButton,
      @NonNull TextInputEditText phoneNumberEditText,
      @NonNull CustomTextInputLayout phoneNumberInputLayout,
      @NonNull ReadMoreInformationButton readMoreInformationTextView,
      @NonNull Button reviewPassportInformationButton) {
    this.rootView = rootView;
    this.addressRadioGroup = addressRadioGroup;
    this.currentEmailRadioButton = currentEmailRadioButton;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.emailRadioGroup = emailRadioGroup;
    this.newEmailRadioButton = newEmailRadioButton;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
    this.readMoreInformationTextView = readMoreInformationTextView;
    this.reviewPassportInformationButton = reviewPassportInformationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPassportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root stays detached and is not given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPassportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; attaching, when asked for, happens through addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_passport_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPassportDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A failing check breaks out of this block with id still set to its own ID; since
    // addressRadioGroup is checked first, a layout lacking both it and the review button reports
    // addressRadioGroup.
    missingId: {
      id = R.id.addressRadioGroup;
      RadioGroup addressRadioGroup = rootView.findViewById(id);
      if (addressRadioGroup == null) {
        break missingId;
      }

      id = R.id.currentEmailRadioButton;
      RadioButton currentEmailRadioButton = rootView.findViewById(id);
      if (currentEmailRadioButton == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      CustomTextInputLayout emailInputLayout = rootView.findViewById(id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.emailRadioGroup;
      RadioGroup emailRadioGroup = rootView.findViewById(id);
      if (emailRadioGroup == null) {
        break missingId;
      }

      id = R.id.newEmailRadioButton;
      RadioButton newEmailRadioButton = rootView.findViewById(id);
      if (newEmailRadioButton == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      TextInputEditText phoneNumberEditText = rootView.findViewById(id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberInputLayout;
      CustomTextInputLayout phoneNumberInputLayout = rootView.findViewById(id);
      if (phoneNumberInputLayout == null) {
        break missingId;
      }

      // The lookup is typed as ReadMoreInformationButton, so the view at this ID must be of that
      // class or a subclass of it.
      id = R.id.readMoreInformationTextView;
      ReadMoreInformationButton readMoreInformationTextView = rootView.findViewById(id);
      if (readMoreInformationTextView == null) {
        break missingId;
      }

      id = R.id.reviewPassportInformationButton;
      Button reviewPassportInformationButton = rootView.findViewById(id);
      if (reviewPassportInformationButton == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is cast to LinearLayout here, after
      // the children have been found.
      return new FragmentAddPassportDetailsBinding((LinearLayout) rootView, addressRadioGroup,
          currentEmailRadioButton, emailEditText, emailInputLayout, emailRadioGroup,
          newEmailRadioButton, phoneNumberEditText, phoneNumberInputLayout,
          readMoreInformationTextView, reviewPassportInformationButton);
    }
    // Resolves the numeric ID to a name such as
    // com.zalvotor.android.individual:id/emailRadioGroup, so the exception message names the
    // absent view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
