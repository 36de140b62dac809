/*
 * Keeps typed references to the views of the passport issue review layout, all under a
 * LinearLayout root. These include a header item wrapped in its own binding, photo preview
 * containers and image, two check boxes, a section view, a list, a separator and a terms footer.
 * The inflate overloads create the tree and pass it to bind, which checks eleven ids in a fixed
 * order and builds the object only when every one is found. The header is an included layout, so
 * bind finds its root view first and then wraps it with ItemLinearInformationBinding.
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
import com.zenrenex.common.widget.SectionView;
import com.zenrenex.common.widget.TermsAndConditionsFooter;

public final class FragmentReviewIssuePassportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding object for the included header layout, not the header view itself.
   */
  @NonNull
  public final ItemLinearInformationBinding headerItem;

  @NonNull
  public final LinearLayout imagePreviewLinearLayout;

  @NonNull
  public final SectionView passportPhotoSection;

  @NonNull
  public final RelativeImageView passportPreviewImageView;

  @NonNull
  public final LinearLayout passportPreviewLinearLayout;

  /**
   * One of two check boxes; bind looks this one up before translatedCheckBox, which is the last id
   * checked.
   */
  @NonNull
  public final CheckBox photoCheckBox;

  /**
   * bind requires both preview containers to exist in the layout, whatever their visibility.
   */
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

  public FragmentReviewIssuePassportBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLinearInformationBinding headerItem,
      @NonNull LinearLayout imagePreviewLinearLayout, @NonNull SectionView passportPhotoSection,
      @NonNull RelativeImageView passportPreviewImageView,
      @NonNull LinearLayout passportPreviewLinearLayout, @NonNull CheckBox photoCheckBox,
      @NonNull LinearLayout previewNotAvailableLinearLayout, @NonNull RecyclerView recyclerView,
      @NonNull View separatorView, @NonNull TermsAndConditionsFooter termsAndConditionsFooter,
      @NonNull CheckBox translatedCheckBox) {
    this.rootView = rootView;
    this.headerItem = headerItem;
    this.imagePreviewLinearLayout = imagePreviewLinearLayout;
    this.passportPhotoSection = passportPhotoSection;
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
  public static FragmentReviewIssuePassportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewIssuePassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachment is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_review_issue_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewIssuePassportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed check breaks out with id holding the id that was not found; only the return
    // inside the block skips the throw after it.
    missingId: {
      id = R.id.headerItem;
      // Found as a plain View since it is the root of an included layout.
      View headerItem = rootView.findViewById(id);
      if (headerItem == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so the header binding is built before the
      // remaining ten lookups run.
      ItemLinearInformationBinding binding_headerItem = ItemLinearInformationBinding.bind(headerItem);

      id = R.id.imagePreviewLinearLayout;
      LinearLayout imagePreviewLinearLayout = rootView.findViewById(id);
      if (imagePreviewLinearLayout == null) {
        break missingId;
      }

      id = R.id.passportPhotoSection;
      SectionView passportPhotoSection = rootView.findViewById(id);
      if (passportPhotoSection == null) {
        break missingId;
      }

      id = R.id.passportPreviewImageView;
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

      // Reached only when all eleven lookups succeeded; the root cast requires the layout to start
      // with a LinearLayout.
      return new FragmentReviewIssuePassportBinding((LinearLayout) rootView, binding_headerItem,
          imagePreviewLinearLayout, passportPhotoSection, passportPreviewImageView,
          passportPreviewLinearLayout, photoCheckBox, previewNotAvailableLinearLayout, recyclerView,
          separatorView, termsAndConditionsFooter, translatedCheckBox);
    }
    // Example: if the layout has no translatedCheckBox, the ten earlier lookups all pass, id ends
    // as R.id.translatedCheckBox, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
