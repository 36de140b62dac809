/*
 * Holds direct references to the views of the fragment_missing_document_add_details layout: five
 * text views, four TextInputEditText fields, four CustomTextInputLayout views, a radio group, two
 * radio buttons, a button and three plain views. inflate inflates the layout and hands its root to
 * bind. bind looks up each of the twenty views by id and passes them, with the root, to the
 * constructor, or throws naming the first id it cannot find. Every field is a view found directly,
 * with no nested binding objects. The fields never change after construction, and getRoot returns
 * the ConstraintLayout that bind was given.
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

public final class FragmentMissingDocumentAddDetailsBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so binding a tree whose root has a different
   * class fails with a ClassCastException before construction.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView circumstancesTextView;

  /**
   * cityOfMissingEditText and cityOfMissingTextInputLayout are separate references found by
   * separate ids, so if either id is absent from the layout, bind throws even when the other id is
   * present.
   */
  @NonNull
  public final TextInputEditText cityOfMissingEditText;

  @NonNull
  public final CustomTextInputLayout cityOfMissingTextInputLayout;

  @NonNull
  public final TextInputEditText commentEditText;

  @NonNull
  public final CustomTextInputLayout commentTextInputLayout;

  @NonNull
  public final TextInputEditText countryOfMissingEditText;

  @NonNull
  public final CustomTextInputLayout countryOfMissingTextInputLayout;

  @NonNull
  public final TextInputEditText dateOfMissingEditText;

  @NonNull
  public final TextView headerTitleTextView;

  /**
   * Both radio buttons and missingReasonRadioGroup are checked only for presence by id; bind does
   * not check how they are nested.
   */
  @NonNull
  public final RadioButton lostRadioButton;

  @NonNull
  public final CustomTextInputLayout missingDateTextInputLayout;

  @NonNull
  public final TextView missingInformationTitleTextView;

  @NonNull
  public final RadioGroup missingReasonRadioGroup;

  @NonNull
  public final TextView missingReasonTextView;

  @NonNull
  public final Button reviewInformationButton;

  @NonNull
  public final RadioButton stolenRadioButton;

  @NonNull
  public final TextView subtitleTextView;

  /**
   * view, view2 and view3 are typed only as View, so any view class satisfies their lookups; the
   * field names match the ids R.id.view, R.id.view2 and R.id.view3 as they stand.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Several parameters share a type, for example five TextView and four TextInputEditText, so a
   * call that swaps two same-typed arguments still compiles but stores the wrong views; the
   * argument order in bind must stay in step with this list.
   */
  public FragmentMissingDocumentAddDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView circumstancesTextView, @NonNull TextInputEditText cityOfMissingEditText,
      @NonNull CustomTextInputLayout cityOfMissingTextInputLayout,
      @NonNull TextInputEditText commentEditText,
      @NonNull CustomTextInputLayout commentTextInputLayout,
      @NonNull TextInputEditText countryOfMissingEditText,
      @NonNull CustomTextInputLayout countryOfMissingTextInputLayout,
      @NonNull TextInputEditText dateOfMissingEditText, @NonNull TextView headerTitleTextView,
      @NonNull RadioButton lostRadioButton,
      @NonNull CustomTextInputLayout missingDateTextInputLayout,
      @NonNull TextView missingInformationTitleTextView,
      @NonNull RadioGroup missingReasonRadioGroup, @NonNull TextView missingReasonTextView,
      @NonNull Button reviewInformationButton, @NonNull RadioButton stolenRadioButton,
      @NonNull TextView subtitleTextView, @NonNull View view, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.circumstancesTextView = circumstancesTextView;
    this.cityOfMissingEditText = cityOfMissingEditText;
    this.cityOfMissingTextInputLayout = cityOfMissingTextInputLayout;
    this.commentEditText = commentEditText;
    this.commentTextInputLayout = commentTextInputLayout;
    this.countryOfMissingEditText = countryOfMissingEditText;
    this.countryOfMissingTextInputLayout = countryOfMissingTextInputLayout;
    this.dateOfMissingEditText = dateOfMissingEditText;
    this.headerTitleTextView = headerTitleTextView;
    this.lostRadioButton = lostRadioButton;
    this.missingDateTextInputLayout = missingDateTextInputLayout;
    this.missingInformationTitleTextView = missingInformationTitleTextView;
    this.missingReasonRadioGroup = missingReasonRadioGroup;
    this.missingReasonTextView = missingReasonTextView;
    this.reviewInformationButton = reviewInformationButton;
    this.stolenRadioButton = stolenRadioButton;
    this.subtitleTextView = subtitleTextView;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissingDocumentAddDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout parameters on the root are not resolved against any
    // container and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissingDocumentAddDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root, which bind needs;
    // attaching is done afterwards by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_missing_document_add_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissingDocumentAddDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was missing.
    // The twenty lookups run in alphabetical order of id name, which decides the report when
    // several views are absent: with both subtitleTextView and view2 missing, subtitleTextView is
    // reported.
    missingId: {
      id = R.id.circumstancesTextView;
      TextView circumstancesTextView = rootView.findViewById(id);
      if (circumstancesTextView == null) {
        break missingId;
      }

      id = R.id.cityOfMissingEditText;
      // The generic findViewById result is cast to TextInputEditText at this assignment, so a view
      // with this id but another class throws ClassCastException rather than taking the missing
      // path.
      TextInputEditText cityOfMissingEditText = rootView.findViewById(id);
      if (cityOfMissingEditText == null) {
        break missingId;
      }

      id = R.id.cityOfMissingTextInputLayout;
      // The view under this id must be a CustomTextInputLayout; a view of any other class fails
      // the cast in the same way.
      CustomTextInputLayout cityOfMissingTextInputLayout = rootView.findViewById(id);
      if (cityOfMissingTextInputLayout == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      TextInputEditText commentEditText = rootView.findViewById(id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.commentTextInputLayout;
      CustomTextInputLayout commentTextInputLayout = rootView.findViewById(id);
      if (commentTextInputLayout == null) {
        break missingId;
      }

      id = R.id.countryOfMissingEditText;
      TextInputEditText countryOfMissingEditText = rootView.findViewById(id);
      if (countryOfMissingEditText == null) {
        break missingId;
      }

      id = R.id.countryOfMissingTextInputLayout;
      CustomTextInputLayout countryOfMissingTextInputLayout = rootView.findViewById(id);
      if (countryOfMissingTextInputLayout == null) {
        break missingId;
      }

      id = R.id.dateOfMissingEditText;
      TextInputEditText dateOfMissingEditText = rootView.findViewById(id);
      if (dateOfMissingEditText == null) {
        break missingId;
      }

      id = R.id.headerTitleTextView;
      TextView headerTitleTextView = rootView.findViewById(id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.lostRadioButton;
      RadioButton lostRadioButton = rootView.findViewById(id);
      if (lostRadioButton == null) {
        break missingId;
      }

      id = R.id.missingDateTextInputLayout;
      CustomTextInputLayout missingDateTextInputLayout = rootView.findViewById(id);
      if (missingDateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.missingInformationTitleTextView;
      TextView missingInformationTitleTextView = rootView.findViewById(id);
      if (missingInformationTitleTextView == null) {
        break missingId;
      }

      id = R.id.missingReasonRadioGroup;
      // Only the group's presence is checked; which radio button is selected is left to the
      // caller.
      RadioGroup missingReasonRadioGroup = rootView.findViewById(id);
      if (missingReasonRadioGroup == null) {
        break missingId;
      }

      id = R.id.missingReasonTextView;
      TextView missingReasonTextView = rootView.findViewById(id);
      if (missingReasonTextView == null) {
        break missingId;
      }

      id = R.id.reviewInformationButton;
      Button reviewInformationButton = rootView.findViewById(id);
      if (reviewInformationButton == null) {
        break missingId;
      }

      id = R.id.stolenRadioButton;
      RadioButton stolenRadioButton = rootView.findViewById(id);
      if (stolenRadioButton == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.view;
      // Any View satisfies this lookup, so it fails only when the id is absent from the tree.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null, so every field of the new
      // instance is set.
      return new FragmentMissingDocumentAddDetailsBinding((ConstraintLayout) rootView,
          circumstancesTextView, cityOfMissingEditText, cityOfMissingTextInputLayout,
          commentEditText, commentTextInputLayout, countryOfMissingEditText,
          countryOfMissingTextInputLayout, dateOfMissingEditText, headerTitleTextView,
          lostRadioButton, missingDateTextInputLayout, missingInformationTitleTextView,
          missingReasonRadioGroup, missingReasonTextView, reviewInformationButton,
          stolenRadioButton, subtitleTextView, view, view2, view3);
    }
    // Converts the numeric id left by the break into a name of the form package:id/entry, for
    // example one ending in ':id/view3' when only view3 is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
