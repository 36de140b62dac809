/*
 * Holds typed references to the views of the fragment_review_renew_passport layout, found by
 * inflating that layout or by searching an already inflated root. Both inflate overloads pass the
 * new root to bind, which finds each child in turn and calls the constructor only when all of them
 * are present. The root must itself be a LinearLayout, and it fills two fields. The header is an
 * included layout that is wrapped in its own binding.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.ItemLinearInformationBinding;
import com.zalvotor.android.individual.R;
import com.zalvotor.android.individual.common.picker.view.RelativeImageView;
import com.zenrenex.common.widget.TermsAndConditionsFooter;

public final class FragmentReviewRenewPassportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView. bind assigns the root here instead of looking up a
   * child, so this field can never cause a missing-view error.
   */
  @NonNull
  public final LinearLayout containerLinearLayout;

  /**
   * Binding of the included header layout, not the raw included view.
   */
  @NonNull
  public final ItemLinearInformationBinding headerItem;

  @NonNull
  public final LinearLayout imagePreviewLinearLayout;

  @NonNull
  public final RelativeImageView passportPreviewImageView;

  @NonNull
  public final LinearLayout passportPreviewLinearLayout;

  @NonNull
  public final CheckBox photoCheckBox;

  @NonNull
  public final LinearLayout previewNotAvailableLinearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TermsAndConditionsFooter termsAndConditionsFooter;

  @NonNull
  public final CheckBox translatedCheckBox;

  public FragmentReviewRenewPassportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLinearLayout, @NonNull ItemLinearInformationBinding headerItem,
      @NonNull LinearLayout imagePreviewLinearLayout,
      @NonNull RelativeImageView passportPreviewImageView,
      @NonNull LinearLayout passportPreviewLinearLayout, @NonNull CheckBox photoCheckBox,
      @NonNull LinearLayout previewNotAvailableLinearLayout, @NonNull RecyclerView recyclerView,
      @NonNull View separatorView, @NonNull TermsAndConditionsFooter termsAndConditionsFooter,
      @NonNull CheckBox translatedCheckBox) {
    this.rootView = rootView;
    this.containerLinearLayout = containerLinearLayout;
    this.headerItem = headerItem;
    this.imagePreviewLinearLayout = imagePreviewLinearLayout;
    this.passportPreviewImageView = passportPreviewImageView;
    this.passportPreviewLinearLayout = passportPreviewLinearLayout;
    this.photoCheckBox = photoCheckBox;
    this.previewNotAvailableLinearLayout = previewNotAvailableLinearLayout;
    this.recyclerView = recyclerView;
    this.separatorView = separatorView;
    this.termsAndConditionsFooter = termsAndConditionsFooter;
    this.translatedCheckBox = translatedCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewRenewPassportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root's layout_ attributes from the XML get no
    // parent to build parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewRenewPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, because inflating with true would return the parent and not the
    // root that bind needs. A given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_review_renew_passport, parent, false);
    // A true flag with a null parent fails here when the parent is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewRenewPassportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout therefore fails at
      // once with ClassCastException, not with a missing-view message.
      LinearLayout containerLinearLayout = (LinearLayout) rootView;

      // The first absent id in this sequence is the one reported. If both photoCheckBox and
      // translatedCheckBox are missing, the message names photoCheckBox, because it is looked up
      // earlier.
      id = R.id.headerItem;
      View headerItem = rootView.findViewById(id);
      if (headerItem == null) {
        break missingId;
      }
      // The included view is converted to its binding immediately, and only the binding reaches
      // the constructor.
      ItemLinearInformationBinding binding_headerItem = ItemLinearInformationBinding.bind(headerItem);

      id = R.id.imagePreviewLinearLayout;
      LinearLayout imagePreviewLinearLayout = rootView.findViewById(id);
      if (imagePreviewLinearLayout == null) {
        break missingId;
      }

      id = R.id.passportPreviewImageView;
      // Assigning to a RelativeImageView casts the result of the generic findViewById. A view of
      // another type under this id throws ClassCastException instead of breaking out.
      RelativeImageView passportPreviewImageView = rootView.findViewById(id);
      if (passportPreviewImageView == null) {
        break missingId;
      }

      id = R.id.passportPreviewLinearLayout;
      LinearLayout passportPreviewLinearLayout = rootView.findViewById(id);
      if (passportPreviewLinearLayout == null) {
        break missingId;
      }

      id = R.id.photoCheckBox;
      CheckBox photoCheckBox = rootView.findViewById(id);
      if (photoCheckBox == null) {
        break missingId;
      }

      id = R.id.previewNotAvailableLinearLayout;
      LinearLayout previewNotAvailableLinearLayout = rootView.findViewById(id);
      if (previewNotAvailableLinearLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsFooter;
      TermsAndConditionsFooter termsAndConditionsFooter = rootView.findViewById(id);
      if (termsAndConditionsFooter == null) {
        break missingId;
      }

      id = R.id.translatedCheckBox;
      CheckBox translatedCheckBox = rootView.findViewById(id);
      if (translatedCheckBox == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as containerLinearLayout, so both fields point
      // at one view.
      return new FragmentReviewRenewPassportBinding((LinearLayout) rootView, containerLinearLayout,
          binding_headerItem, imagePreviewLinearLayout, passportPreviewImageView,
          passportPreviewLinearLayout, photoCheckBox, previewNotAvailableLinearLayout, recyclerView,
          separatorView, termsAndConditionsFooter, translatedCheckBox);
    }
    // Runs only after a break, since every path that completes the block returns. id holds the
    // failed lookup's id, which getResourceName turns into a package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
