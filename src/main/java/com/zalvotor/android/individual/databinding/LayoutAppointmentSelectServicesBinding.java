/*
 * Holds typed references to the views of the services selection layout: a RecyclerView, two
 * SectionView instances, a hint image, several TextViews, a transactions input field with its
 * layout, three separator Views and a Button, under a ConstraintLayout root. Both inflate
 * overloads inflate the layout and pass its root to bind. bind resolves the fifteen children by ID
 * in a fixed order and constructs the holder, or throws naming the first ID it could not resolve.
 * The holder keeps no state beyond these final references.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrenex.common.widget.CustomTextInputLayout;
import com.zenrenex.common.widget.SectionView;

public final class LayoutAppointmentSelectServicesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SectionView availableServicesSectionView;

  @NonNull
  public final AppCompatImageView hintImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button selectBranchButton;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final TextView serviceHintTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextInputEditText transactionsEditText;

  @NonNull
  public final TextView transactionsHintTextView;

  /**
   * This LinearLayout and transactionsSectionView are looked up separately; bind does not check
   * whether one contains the other.
   */
  @NonNull
  public final LinearLayout transactionsSectionLayout;

  @NonNull
  public final SectionView transactionsSectionView;

  @NonNull
  public final CustomTextInputLayout transactionsTextInputLayout;

  /**
   * Parameter order must match the argument order in bind. Several parameters share a type (three
   * separator Views and four TextViews), so swapping two of them would compile and silently mix up
   * the fields.
   */
  public LayoutAppointmentSelectServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SectionView availableServicesSectionView,
      @NonNull AppCompatImageView hintImageView, @NonNull RecyclerView recyclerView,
      @NonNull Button selectBranchButton, @NonNull View separator1, @NonNull View separator2,
      @NonNull View separator3, @NonNull TextView serviceHintTextView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull TextInputEditText transactionsEditText,
      @NonNull TextView transactionsHintTextView, @NonNull LinearLayout transactionsSectionLayout,
      @NonNull SectionView transactionsSectionView,
      @NonNull CustomTextInputLayout transactionsTextInputLayout) {
    this.rootView = rootView;
    this.availableServicesSectionView = availableServicesSectionView;
    this.hintImageView = hintImageView;
    this.recyclerView = recyclerView;
    this.selectBranchButton = selectBranchButton;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.serviceHintTextView = serviceHintTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.transactionsEditText = transactionsEditText;
    this.transactionsHintTextView = transactionsHintTextView;
    this.transactionsSectionLayout = transactionsSectionLayout;
    this.transactionsSectionView = transactionsSectionView;
    this.transactionsTextInputLayout = transactionsTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppointmentSelectServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout parameters until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppointmentSelectServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the layout root. Attachment
    // is done by addView only when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_appointment_select_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppointmentSelectServicesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.availableServicesSectionView;
      // findViewById is generic, so assigning its result to a SectionView casts it. A view with
      // this ID but another class throws ClassCastException rather than reaching the missing-ID
      // report.
      SectionView availableServicesSectionView = rootView.findViewById(id);
      if (availableServicesSectionView == null) {
        break missingId;
      }

      id = R.id.hintImageView;
      AppCompatImageView hintImageView = rootView.findViewById(id);
      if (hintImageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectBranchButton;
      Button selectBranchButton = rootView.findViewById(id);
      if (selectBranchButton == null) {
        break missingId;
      }

      // Separators are plain Views, so only their presence is checked, not their class.
      id = R.id.separator1;
      View separator1 = rootView.findViewById(id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = rootView.findViewById(id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = rootView.findViewById(id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.serviceHintTextView;
      TextView serviceHintTextView = rootView.findViewById(id);
      if (serviceHintTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.transactionsEditText;
      TextInputEditText transactionsEditText = rootView.findViewById(id);
      if (transactionsEditText == null) {
        break missingId;
      }

      id = R.id.transactionsHintTextView;
      TextView transactionsHintTextView = rootView.findViewById(id);
      if (transactionsHintTextView == null) {
        break missingId;
      }

      // Fifteen lookups run before construction. A missing view early in this order, such as
      // hintImageView, ends the block at once and skips every later check.
      id = R.id.transactionsSectionLayout;
      LinearLayout transactionsSectionLayout = rootView.findViewById(id);
      if (transactionsSectionLayout == null) {
        break missingId;
      }

      id = R.id.transactionsSectionView;
      SectionView transactionsSectionView = rootView.findViewById(id);
      if (transactionsSectionView == null) {
        break missingId;
      }

      id = R.id.transactionsTextInputLayout;
      CustomTextInputLayout transactionsTextInputLayout = rootView.findViewById(id);
      if (transactionsTextInputLayout == null) {
        break missingId;
      }

      // The root itself is not looked up; it is cast to ConstraintLayout only after every child
      // has been found.
      return new LayoutAppointmentSelectServicesBinding((ConstraintLayout) rootView,
          availableServicesSectionView, hintImageView, recyclerView, selectBranchButton, separator1,
          separator2, separator3, serviceHintTextView, subtitleTextView, titleTextView,
          transactionsEditText, transactionsHintTextView, transactionsSectionLayout,
          transactionsSectionView, transactionsTextInputLayout);
    }
    // Resolves the failing ID to a package:id/name string. For example, a missing transactions
    // hint gives a message ending in id/transactionsHintTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
