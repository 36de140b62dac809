/*
 * Wraps a view tree built from layout_select_sector in an object that holds direct references to
 * fifteen views: the ConstraintLayout root and fourteen children found by id. Callers get an
 * instance from inflate, which builds the tree from the layout resource and passes it to bind, or
 * they call bind on a tree they already have. bind looks up each child once, in a fixed order, and
 * throws on the first id it cannot find, so a returned binding never has a null field. All fields
 * are final, so the references never change after construction.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrenex.common.widget.CustomTextInputLayout;

public final class LayoutSelectSectorBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText commentEditText;

  @NonNull
  public final CustomTextInputLayout commentTextInputLayout;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final Button reviewInformationButton;

  @NonNull
  public final TextInputEditText sectorEditText;

  @NonNull
  public final CustomTextInputLayout sectorTextInputLayout;

  @NonNull
  public final TextInputEditText serviceEditText;

  @NonNull
  public final CustomTextInputLayout serviceTextInputLayout;

  @NonNull
  public final TextView subHeaderTitleTextView;

  @NonNull
  public final TextView subTitleTextView;

  /**
   * view, view1 and view2 are typed only as View, so bind accepts any widget class under those
   * ids, unlike the text and button fields, whose casts throw ClassCastException on a mismatched
   * class.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Stores the given references without checks; bind is the path that guarantees they are non-null
   * and come from one tree.
   */
  public LayoutSelectSectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText commentEditText, @NonNull CustomTextInputLayout commentTextInputLayout,
      @NonNull TextView headerTitleTextView, @NonNull TextView questionTextView,
      @NonNull Button reviewInformationButton, @NonNull TextInputEditText sectorEditText,
      @NonNull CustomTextInputLayout sectorTextInputLayout,
      @NonNull TextInputEditText serviceEditText,
      @NonNull CustomTextInputLayout serviceTextInputLayout,
      @NonNull TextView subHeaderTitleTextView, @NonNull TextView subTitleTextView,
      @NonNull View view, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.commentEditText = commentEditText;
    this.commentTextInputLayout = commentTextInputLayout;
    this.headerTitleTextView = headerTitleTextView;
    this.questionTextView = questionTextView;
    this.reviewInformationButton = reviewInformationButton;
    this.sectorEditText = sectorEditText;
    this.sectorTextInputLayout = sectorTextInputLayout;
    this.serviceEditText = serviceEditText;
    this.serviceTextInputLayout = serviceTextInputLayout;
    this.subHeaderTitleTextView = subHeaderTitleTextView;
    this.subTitleTextView = subTitleTextView;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectSectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectSectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for that
    // parent's type, yet keeps attaching as a separate step done by addView only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_select_sector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout resource that lacks any required id fails here
    // rather than later on field access.
    return bind(root);
  }

  @NonNull
  public static LayoutSelectSectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.commentEditText;
      TextInputEditText commentEditText = (TextInputEditText) rootView.findViewById(id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.commentTextInputLayout;
      CustomTextInputLayout commentTextInputLayout = (CustomTextInputLayout) rootView.findViewById(id);
      if (commentTextInputLayout == null) {
        break missingId;
      }

      id = R.id.headerTitleTextView;
      TextView headerTitleTextView = (TextView) rootView.findViewById(id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.questionTextView;
      TextView questionTextView = (TextView) rootView.findViewById(id);
      if (questionTextView == null) {
        break missingId;
      }

      id = R.id.reviewInformationButton;
      Button reviewInformationButton = (Button) rootView.findViewById(id);
      if (reviewInformationButton == null) {
        break missingId;
      }

      id = R.id.sectorEditText;
      TextInputEditText sectorEditText = (TextInputEditText) rootView.findViewById(id);
      if (sectorEditText == null) {
        break missingId;
      }

      id = R.id.sectorTextInputLayout;
      CustomTextInputLayout sectorTextInputLayout = (CustomTextInputLayout) rootView.findViewById(id);
      if (sectorTextInputLayout == null) {
        break missingId;
      }

      id = R.id.serviceEditText;
      TextInputEditText serviceEditText = (TextInputEditText) rootView.findViewById(id);
      if (serviceEditText == null) {
        break missingId;
      }

      id = R.id.serviceTextInputLayout;
      CustomTextInputLayout serviceTextInputLayout = (CustomTextInputLayout) rootView.findViewById(id);
      if (serviceTextInputLayout == null) {
        break missingId;
      }

      id = R.id.subHeaderTitleTextView;
      TextView subHeaderTitleTextView = (TextView) rootView.findViewById(id);
      if (subHeaderTitleTextView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = (TextView) rootView.findViewById(id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the root cast throws
      // ClassCastException if rootView is not a ConstraintLayout, even though every child was
      // found.
      return new LayoutSelectSectorBinding((ConstraintLayout) rootView, commentEditText,
          commentTextInputLayout, headerTitleTextView, questionTextView, reviewInformationButton,
          sectorEditText, sectorTextInputLayout, serviceEditText, serviceTextInputLayout,
          subHeaderTitleTextView, subTitleTextView, view, view1, view2);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, for the message;
    // for example, if both sectorEditText and view2 are missing, the message names sectorEditText,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
