/*
 * Wraps the add-new-sponsor layout, whose root is a ConstraintLayout, in an object that holds
 * direct references to twelve of its child views, so callers do not have to look them up again. A
 * caller can pass a LayoutInflater to either inflate overload, which builds the tree from
 * R.layout.layout_add_new_sponsor and then calls bind. A caller that already has an inflated tree
 * passes it straight to bind. bind finds each child by id once and hands them all to the
 * constructor, or throws with the name of the first id it could not find.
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
import com.zenrenex.common.widget.ReadMoreInformationButton;

/**
 * Every field is final and set only by the constructor, so an instance always points at the same
 * view objects. If the view tree is rebuilt, call bind again rather than reuse this object. While
 * an instance is held, each view it refers to stays reachable.
 */
public final class LayoutAddNewSponsorBinding implements ViewBinding {
  /**
   * Stored apart from the children so that getRoot can return it typed as a ConstraintLayout. bind
   * fills it with the very view it was given, cast to that type.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextInputEditText calendarTypeEditText;

  @NonNull public final CustomTextInputLayout calendarTypeInputLayout;

  @NonNull public final TextInputEditText dateOfBirthEditText;

  @NonNull public final CustomTextInputLayout dateOfBirthTextInputLayout;

  @NonNull public final TextInputEditText newSponsorNinEditText;

  @NonNull public final CustomTextInputLayout newSponsorNinTextInputLayout;

  @NonNull public final ReadMoreInformationButton readMoreInformationTextView;

  @NonNull public final Button reviewButton;

  @NonNull public final View separatorView2;

  @NonNull public final TextView subtitleTextView;

  @NonNull public final TextView titleTextView;

  @NonNull public final View updateTypeDividerView;

  public LayoutAddNewSponsorBinding(
      @NonNull final ConstraintLayout rootView,
      @NonNull final TextInputEditText calendarTypeEditText,
      @NonNull final CustomTextInputLayout calendarTypeInputLayout,
      @NonNull final TextInputEditText dateOfBirthEditText,
      @NonNull final CustomTextInputLayout dateOfBirthTextInputLayout,
      @NonNull final TextInputEditText newSponsorNinEditText,
      @NonNull final CustomTextInputLayout newSponsorNinTextInputLayout,
      @NonNull final ReadMoreInformationButton readMoreInformationTextView,
      @NonNull final Button reviewButton,
      @NonNull final View separatorView2,
      @NonNull final TextView subtitleTextView,
      @NonNull final TextView titleTextView,
      @NonNull final View updateTypeDividerView) {
    this.rootView = rootView;
    this.calendarTypeEditText = calendarTypeEditText;
    this.calendarTypeInputLayout = calendarTypeInputLayout;
    this.dateOfBirthEditText = dateOfBirthEditText;
    this.dateOfBirthTextInputLayout = dateOfBirthTextInputLayout;
    this.newSponsorNinEditText = newSponsorNinEditText;
    this.newSponsorNinTextInputLayout = newSponsorNinTextInputLayout;
    this.readMoreInformationTextView = readMoreInformationTextView;
    this.reviewButton = reviewButton;
    this.separatorView2 = separatorView2;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.updateTypeDividerView = updateTypeDividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type narrows the View required by ViewBinding to ConstraintLayout, so callers can
    // use layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutAddNewSponsorBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build LayoutParams from,
    // so they are dropped, and nothing is attached. The caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddNewSponsorBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is the view bind needs. A non-null parent still supplies the LayoutParams type
    // that the root's layout_ attributes are read into.
    final View root = inflater.inflate(R.layout.layout_add_new_sponsor, parent, false);
    // Attaching after inflation, rather than through inflate, adds the root as the parent's last
    // child before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Since inflate goes through bind, both entry points fail the same way when a required view is
    // absent.
    return bind(root);
  }

  @NonNull
  public static LayoutAddNewSponsorBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in field order, which is alphabetical, so when several views are absent the
    // one reported is the first in that order. For example, with both dateOfBirthEditText and
    // reviewButton gone, id still holds R.id.dateOfBirthEditText when the break leaves the block.
    // findViewById also tests rootView itself. If two views share an id, it returns the first one
    // its traversal reaches.
    missingId: {
      id = R.id.calendarTypeEditText;
      final TextInputEditText calendarTypeEditText = rootView.findViewById(id);
      if (calendarTypeEditText == null) {
        break missingId;
      }

      id = R.id.calendarTypeInputLayout;
      final CustomTextInputLayout calendarTypeInputLayout = rootView.findViewById(id);
      if (calendarTypeInputLayout == null) {
        break missingId;
      }

      id = R.id.dateOfBirthEditText;
      final TextInputEditText dateOfBirthEditText = rootView.findViewById(id);
      if (dateOfBirthEditText == null) {
        break missingId;
      }

      id = R.id.dateOfBirthTextInputLayout;
      final CustomTextInputLayout dateOfBirthTextInputLayout = rootView.findViewById(id);
      if (dateOfBirthTextInputLayout == null) {
        break missingId;
      }

      id = R.id.newSponsorNinEditText;
      final TextInputEditText newSponsorNinEditText = rootView.findViewById(id);
      if (newSponsorNinEditText == null) {
        break missingId;
      }

      id = R.id.newSponsorNinTextInputLayout;
      final CustomTextInputLayout newSponsorNinTextInputLayout = rootView.findViewById(id);
      if (newSponsorNinTextInputLayout == null) {
        break missingId;
      }

      id = R.id.readMoreInformationTextView;
      final ReadMoreInformationButton readMoreInformationTextView = rootView.findViewById(id);
      if (readMoreInformationTextView == null) {
        break missingId;
      }

      id = R.id.reviewButton;
      final Button reviewButton = rootView.findViewById(id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.separatorView2;
      final View separatorView2 = rootView.findViewById(id);
      if (separatorView2 == null) {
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

      // Reached only when all twelve lookups have succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, even though every child was found.
      return new LayoutAddNewSponsorBinding(
          (ConstraintLayout) rootView,
          calendarTypeEditText,
          calendarTypeInputLayout,
          dateOfBirthEditText,
          dateOfBirthTextInputLayout,
          newSponsorNinEditText,
          newSponsorNinTextInputLayout,
          readMoreInformationTextView,
          reviewButton,
          separatorView2,
          subtitleTextView,
          titleTextView,
          updateTypeDividerView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as a name ending
    // in id/dateOfBirthEditText, so the message names the view. If the id has no resource entry,
    // it throws Resources.NotFoundException instead.
    final String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means bind and inflate never hand back a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
