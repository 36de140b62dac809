/*
 * Holds typed references to the views of the fragment_add_travel_permit_details layout. Either
 * inflate overload inflates that layout and hands its root to bind, which looks up each required
 * child by id, stops at the first one absent and throws with its resource name. Once every lookup
 * succeeds, bind builds the binding. All fields are final and set once in the constructor, so a
 * binding stays tied to one inflated view tree.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrenex.common.widget.CustomTextInputLayout;
import com.zenrenex.common.widget.ReadMoreInformationButton;

public final class FragmentAddTravelPermitDetailsBinding implements ViewBinding {
  /**
   * getRoot returns this view, and every other field is either a descendant of it or the view
   * itself, as found by findViewById.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText calendarTypeEditText;

  @NonNull
  public final CustomTextInputLayout calendarTypeInputLayout;

  @NonNull
  public final TextInputEditText endDateEditText;

  @NonNull
  public final CustomTextInputLayout endDateTextInputLayout;

  @NonNull
  public final RadioGroup permitDocumentTypeRadioGroup;

  @NonNull
  public final RadioGroup permitTypeRadioGroup;

  @NonNull
  public final ReadMoreInformationButton readMoreInformationTextView;

  @NonNull
  public final Button reviewButton;

  @NonNull
  public final TextView reviewInformationSubtitleTextView;

  @NonNull
  public final TextInputEditText startDateEditText;

  @NonNull
  public final CustomTextInputLayout startDateTextInputLayout;

  /**
   * Stores the views without checking them; bind is the path that ensures each argument was found
   * in the tree, so a direct caller must supply non-null views itself.
   */
  public FragmentAddTravelPermitDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText calendarTypeEditText,
      @NonNull CustomTextInputLayout calendarTypeInputLayout,
      @NonNull TextInputEditText endDateEditText,
      @NonNull CustomTextInputLayout endDateTextInputLayout,
      @NonNull RadioGroup permitDocumentTypeRadioGroup, @NonNull RadioGroup permitTypeRadioGroup,
      @NonNull ReadMoreInformationButton readMoreInformationTextView,
      @NonNull Button reviewButton, @NonNull TextView reviewInformationSubtitleTextView,
      @NonNull TextInputEditText startDateEditText,
      @NonNull CustomTextInputLayout startDateTextInputLayout) {
    this.rootView = rootView;
    this.calendarTypeEditText = calendarTypeEditText;
    this.calendarTypeInputLayout = calendarTypeInputLayout;
    this.endDateEditText = endDateEditText;
    this.endDateTextInputLayout = endDateTextInputLayout;
    this.permitDocumentTypeRadioGroup = permitDocumentTypeRadioGroup;
    this.permitTypeRadioGroup = permitTypeRadioGroup;
    this.readMoreInformationTextView = readMoreInformationTextView;
    this.reviewButton = reviewButton;
    this.reviewInformationSubtitleTextView = reviewInformationSubtitleTextView;
    this.startDateEditText = startDateEditText;
    this.startDateTextInputLayout = startDateTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
   * LayoutParams at this point.
   */
  @NonNull
  public static FragmentAddTravelPermitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTravelPermitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true, because with true LayoutInflater
    // would return the parent instead of the inflated layout, and bind needs the layout root.
    // Attaching is then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_travel_permit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTravelPermitDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and reassigned before each lookup, so after a break
    // it still names the view that was not found; only the first missing view in this fixed order
    // is reported.
    int id;
    missingId: {
      id = R.id.calendarTypeEditText;
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // the view with this id has a different type, which the null check does not cover.
      TextInputEditText calendarTypeEditText = (TextInputEditText) rootView.findViewById(id);
      if (calendarTypeEditText == null) {
        break missingId;
      }

      id = R.id.calendarTypeInputLayout;
      CustomTextInputLayout calendarTypeInputLayout = (CustomTextInputLayout) rootView.findViewById(id);
      if (calendarTypeInputLayout == null) {
        break missingId;
      }

      id = R.id.endDateEditText;
      TextInputEditText endDateEditText = (TextInputEditText) rootView.findViewById(id);
      if (endDateEditText == null) {
        break missingId;
      }

      id = R.id.endDateTextInputLayout;
      CustomTextInputLayout endDateTextInputLayout = (CustomTextInputLayout) rootView.findViewById(id);
      if (endDateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.permitDocumentTypeRadioGroup;
      RadioGroup permitDocumentTypeRadioGroup = (RadioGroup) rootView.findViewById(id);
      if (permitDocumentTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.permitTypeRadioGroup;
      RadioGroup permitTypeRadioGroup = (RadioGroup) rootView.findViewById(id);
      if (permitTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.readMoreInformationTextView;
      ReadMoreInformationButton readMoreInformationTextView = (ReadMoreInformationButton) rootView.findViewById(id);
      if (readMoreInformationTextView == null) {
        break missingId;
      }

      id = R.id.reviewButton;
      Button reviewButton = (Button) rootView.findViewById(id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.reviewInformationSubtitleTextView;
      TextView reviewInformationSubtitleTextView = (TextView) rootView.findViewById(id);
      if (reviewInformationSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.startDateEditText;
      TextInputEditText startDateEditText = (TextInputEditText) rootView.findViewById(id);
      if (startDateEditText == null) {
        break missingId;
      }

      id = R.id.startDateTextInputLayout;
      CustomTextInputLayout startDateTextInputLayout = (CustomTextInputLayout) rootView.findViewById(id);
      if (startDateTextInputLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the LinearLayout cast of rootView comes
      // last, so a root of another type fails with ClassCastException rather than the missing-view
      // message.
      return new FragmentAddTravelPermitDetailsBinding((LinearLayout) rootView, calendarTypeEditText,
          calendarTypeInputLayout, endDateEditText, endDateTextInputLayout,
          permitDocumentTypeRadioGroup, permitTypeRadioGroup, readMoreInformationTextView,
          reviewButton, reviewInformationSubtitleTextView, startDateEditText,
          startDateTextInputLayout);
    }
    // getResourceName gives the full package:type/entry name; if reviewButton is absent, id still
    // holds R.id.reviewButton and the message ends with :id/reviewButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
