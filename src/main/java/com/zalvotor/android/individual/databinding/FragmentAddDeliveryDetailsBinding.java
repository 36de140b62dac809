/*
 * Gives typed access to the views of the fragment_add_delivery_details layout: radio groups with
 * current-email and new-email choices, email and phone inputs with their wrapping input layouts,
 * labels, a details container, a loader and the review button. inflate builds the view tree and
 * hands its root to bind, which looks up all thirteen children by ID and builds the binding only
 * if every one is present. A caller that already owns an inflated root calls bind directly, and
 * reads the views through the public final fields afterwards.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.zalvotor.android.individual.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrenex.common.widget.CustomTextInputLayout;

public final class FragmentAddDeliveryDetailsBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind fills it by casting the view it was given,
   * so that view must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton currentEmailRadioButton;

  @NonNull
  public final LinearLayout detailsContentView;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final CustomTextInputLayout emailInputLayout;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final RadioGroup emailRadioGroup;

  @NonNull
  public final TextView headerTitleTextView;

  /**
   * The included loader is held as its own binding rather than as a bare View, so its inner views
   * are reached through this object.
   */
  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final RadioButton newEmailRadioButton;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final CustomTextInputLayout phoneNumberInputLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button reviewInformationButton;

  /**
   * Stores the references exactly as passed; the constructor makes no lookups of its own, so bind
   * is the path that ensures each reference was actually found.
   */
  public FragmentAddDeliveryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton currentEmailRadioButton, @NonNull LinearLayout detailsContentView,
      @NonNull TextInputEditText emailEditText, @NonNull CustomTextInputLayout emailInputLayout,
      @NonNull TextView emailLabel, @NonNull RadioGroup emailRadioGroup,
      @NonNull TextView headerTitleTextView, @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull RadioButton newEmailRadioButton,
      @NonNull TextInputEditText phoneNumberEditText,
      @NonNull CustomTextInputLayout phoneNumberInputLayout, @NonNull RadioGroup radioGroup,
      @NonNull Button reviewInformationButton) {
    this.rootView = rootView;
    this.currentEmailRadioButton = currentEmailRadioButton;
    this.detailsContentView = detailsContentView;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.emailLabel = emailLabel;
    this.emailRadioGroup = emailRadioGroup;
    this.headerTitleTextView = headerTitleTextView;
    this.loadingView = loadingView;
    this.newEmailRadioButton = newEmailRadioButton;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
    this.radioGroup = radioGroup;
    this.reviewInformationButton = reviewInformationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attach; when attachToParent is true the root is added
    // afterwards with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_add_delivery_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDeliveryDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so a break out of this block leaves id
    // pointing at the first missing view; for example, if emailLabel and radioGroup are both
    // absent, only emailLabel is reported, because it is checked first.
    missingId: {
      id = R.id.currentEmailRadioButton;
      RadioButton currentEmailRadioButton = rootView.findViewById(id);
      if (currentEmailRadioButton == null) {
        break missingId;
      }

      id = R.id.detailsContentView;
      LinearLayout detailsContentView = rootView.findViewById(id);
      if (detailsContentView == null) {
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

      id = R.id.emailLabel;
      TextView emailLabel = rootView.findViewById(id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.emailRadioGroup;
      RadioGroup emailRadioGroup = rootView.findViewById(id);
      if (emailRadioGroup == null) {
        break missingId;
      }

      id = R.id.headerTitleTextView;
      TextView headerTitleTextView = rootView.findViewById(id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      // The loader is searched for as a plain View because its ID marks an included layout; the
      // wrapper binding is created only after the null check passes.
      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding binding_loadingView = LayoutLoaderPrimaryBinding.bind(loadingView);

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

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.reviewInformationButton;
      Button reviewInformationButton = rootView.findViewById(id);
      if (reviewInformationButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed, in the same order the constructor declares
      // its parameters.
      return new FragmentAddDeliveryDetailsBinding((LinearLayout) rootView, currentEmailRadioButton,
          detailsContentView, emailEditText, emailInputLayout, emailLabel, emailRadioGroup,
          headerTitleTextView, binding_loadingView, newEmailRadioButton, phoneNumberEditText,
          phoneNumberInputLayout, radioGroup, reviewInformationButton);
    }
    // Turns the numeric ID into its resource name, for example
    // com.zalvotor.android.individual:id/emailLabel, so the exception text names the absent view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
