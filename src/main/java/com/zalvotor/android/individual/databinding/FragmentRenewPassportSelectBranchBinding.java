/*
 * Keeps typed references to the views of the passport branch selection layout, so the screen can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands it
 * to bind, and bind can also be called on a tree that already exists. bind looks up eight child
 * views by id in a fixed order and builds the object only when every one is found. The constructor
 * just stores what bind passes in, so the fields are set once and never change.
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

public final class FragmentRenewPassportSelectBranchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText branchEditText;

  @NonNull
  public final CustomTextInputLayout branchTextInputLayout;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final TextInputEditText passportCityEditText;

  @NonNull
  public final CustomTextInputLayout passportCityTextInputLayout;

  @NonNull
  public final Button reviewInformationButton;

  @NonNull
  public final TextView subTitleTextView;

  /**
   * Child found under the id named view; bind only checks that it exists and keeps it as a plain
   * View.
   */
  @NonNull
  public final View view;

  public FragmentRenewPassportSelectBranchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText branchEditText,
      @NonNull CustomTextInputLayout branchTextInputLayout, @NonNull TextView headerTitleTextView,
      @NonNull TextInputEditText passportCityEditText,
      @NonNull CustomTextInputLayout passportCityTextInputLayout,
      @NonNull Button reviewInformationButton, @NonNull TextView subTitleTextView, @NonNull View view) {
    this.rootView = rootView;
    this.branchEditText = branchEditText;
    this.branchTextInputLayout = branchTextInputLayout;
    this.headerTitleTextView = headerTitleTextView;
    this.passportCityEditText = passportCityEditText;
    this.passportCityTextInputLayout = passportCityTextInputLayout;
    this.reviewInformationButton = reviewInformationButton;
    this.subTitleTextView = subTitleTextView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenewPassportSelectBranchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument inflate with no parent and no attaching, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenewPassportSelectBranchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so the inflater is always told false.
    View root = inflater.inflate(R.layout.fragment_renew_passport_select_branch, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenewPassportSelectBranchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the id that was
    // not found, and the success path returns from inside, so the lines after the block run only
    // on failure.
    missingId: {
      id = R.id.branchEditText;
      TextInputEditText branchEditText = rootView.findViewById(id);
      if (branchEditText == null) {
        break missingId;
      }

      id = R.id.branchTextInputLayout;
      CustomTextInputLayout branchTextInputLayout = rootView.findViewById(id);
      if (branchTextInputLayout == null) {
        break missingId;
      }

      id = R.id.headerTitleTextView;
      TextView headerTitleTextView = rootView.findViewById(id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.passportCityEditText;
      TextInputEditText passportCityEditText = rootView.findViewById(id);
      if (passportCityEditText == null) {
        break missingId;
      }

      id = R.id.passportCityTextInputLayout;
      CustomTextInputLayout passportCityTextInputLayout = rootView.findViewById(id);
      if (passportCityTextInputLayout == null) {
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

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their view.
      return new FragmentRenewPassportSelectBranchBinding((ConstraintLayout) rootView,
          branchEditText, branchTextInputLayout, headerTitleTextView, passportCityEditText,
          passportCityTextInputLayout, reviewInformationButton, subTitleTextView, view);
    }
    // Turns the numeric id into its full resource name, so a missing passportCityEditText gives a
    // message ending in that id's name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
