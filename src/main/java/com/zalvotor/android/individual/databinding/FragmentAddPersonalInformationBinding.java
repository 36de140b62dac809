/*
 * Binds the views of the personal-information layout to typed final fields, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree from the layout
 * resource and passes its root to bind. bind looks up 22 child ids in a fixed order and stops at
 * the first one missing from the tree, raising a NullPointerException that names it. Only when
 * every lookup succeeds does bind call the constructor, so an instance returned by bind holds no
 * null field.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrenex.common.widget.CustomTextInputLayout;
import com.zenrenex.common.widget.ReadMoreInformationButton;
import com.zenrenex.common.widget.SectionView;

public final class FragmentAddPersonalInformationBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it receives to LinearLayout, so a layout whose root
   * is another type fails there with ClassCastException, before this field is ever set.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText addressEditText;

  @NonNull
  public final CustomTextInputLayout addressTextInputLayout;

  @NonNull
  public final FrameLayout attachmentFrameLayout;

  @NonNull
  public final LinearLayout authorizedPersonContainer;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final CustomTextInputLayout cityTextInputLayout;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Holds only the container view. Any fragment placed inside it is not reachable through this
   * field and has to be obtained from a FragmentManager.
   */
  @NonNull
  public final FragmentContainerView filePickerFragment;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final CustomTextInputLayout phoneNumberInputLayout;

  @NonNull
  public final View readMoreInformationSeparator;

  @NonNull
  public final ReadMoreInformationButton readMoreInformationTextView;

  @NonNull
  public final TextInputEditText regionEditText;

  @NonNull
  public final CustomTextInputLayout regionInputLayout;

  @NonNull
  public final SectionView sectionView;

  @NonNull
  public final SectionView sectionView1;

  @NonNull
  public final Button selectServicesButton;

  @NonNull
  public final TextView subTitleTextView;

  /**
   * Declared as a plain View, like view1 and view2, so any widget class carrying this id satisfies
   * the lookup without a cast failure.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  public FragmentAddPersonalInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText addressEditText,
      @NonNull CustomTextInputLayout addressTextInputLayout,
      @NonNull FrameLayout attachmentFrameLayout,
      @NonNull LinearLayout authorizedPersonContainer, @NonNull TextInputEditText cityEditText,
      @NonNull CustomTextInputLayout cityTextInputLayout, @NonNull LinearLayout containerLayout,
      @NonNull FragmentContainerView filePickerFragment, @NonNull TextView hintTextView,
      @NonNull TextInputEditText phoneNumberEditText,
      @NonNull CustomTextInputLayout phoneNumberInputLayout,
      @NonNull View readMoreInformationSeparator,
      @NonNull ReadMoreInformationButton readMoreInformationTextView,
      @NonNull TextInputEditText regionEditText,
      @NonNull CustomTextInputLayout regionInputLayout, @NonNull SectionView sectionView,
      @NonNull SectionView sectionView1, @NonNull Button selectServicesButton,
      @NonNull TextView subTitleTextView, @NonNull View view, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.addressEditText = addressEditText;
    this.addressTextInputLayout = addressTextInputLayout;
    this.attachmentFrameLayout = attachmentFrameLayout;
    this.authorizedPersonContainer = authorizedPersonContainer;
    this.cityEditText = cityEditText;
    this.cityTextInputLayout = cityTextInputLayout;
    this.containerLayout = containerLayout;
    this.filePickerFragment = filePickerFragment;
    this.hintTextView = hintTextView;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
    this.readMoreInformationSeparator = readMoreInformationSeparator;
    this.readMoreInformationTextView = readMoreInformationTextView;
    this.regionEditText = regionEditText;
    this.regionInputLayout = regionInputLayout;
    this.sectionView = sectionView;
    this.sectionView1 = sectionView1;
    this.selectServicesButton = selectServicesButton;
    this.subTitleTextView = subTitleTextView;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static FragmentAddPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container from which to build the root's layout
    // parameters, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. Giving parent
    // still lets the inflater create layout parameters of the parent's type. Attaching separately
    // below keeps the returned view the layout's own root; an attaching inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_add_personal_information, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; with a null parent this call throws
      // NullPointerException before any view is bound.
      parent.addView(root);
    }
    // bind searches only under the inflated root, so the result is the same whether or not the
    // root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentAddPersonalInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block to the error path below, with id still holding
    // the id that failed. Control cannot fall off the end of the block because it ends in a
    // return.
    missingId: {
      id = R.id.addressEditText;
      // findViewById checks the view itself and its descendants. The result is cast to the
      // declared type, so a view that has this id but a different class throws ClassCastException
      // instead of reaching the null check.
      TextInputEditText addressEditText = rootView.findViewById(id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.addressTextInputLayout;
      CustomTextInputLayout addressTextInputLayout = rootView.findViewById(id);
      if (addressTextInputLayout == null) {
        break missingId;
      }

      id = R.id.attachmentFrameLayout;
      FrameLayout attachmentFrameLayout = rootView.findViewById(id);
      if (attachmentFrameLayout == null) {
        break missingId;
      }

      id = R.id.authorizedPersonContainer;
      LinearLayout authorizedPersonContainer = rootView.findViewById(id);
      if (authorizedPersonContainer == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      TextInputEditText cityEditText = rootView.findViewById(id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.cityTextInputLayout;
      CustomTextInputLayout cityTextInputLayout = rootView.findViewById(id);
      if (cityTextInputLayout == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      LinearLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.filePickerFragment;
      FragmentContainerView filePickerFragment = rootView.findViewById(id);
      if (filePickerFragment == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      TextView hintTextView = rootView.findViewById(id);
      if (hintTextView == null) {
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

      id = R.id.readMoreInformationSeparator;
      View readMoreInformationSeparator = rootView.findViewById(id);
      if (readMoreInformationSeparator == null) {
        break missingId;
      }

      id = R.id.readMoreInformationTextView;
      ReadMoreInformationButton readMoreInformationTextView = rootView.findViewById(id);
      if (readMoreInformationTextView == null) {
        break missingId;
      }

      id = R.id.regionEditText;
      TextInputEditText regionEditText = rootView.findViewById(id);
      if (regionEditText == null) {
        break missingId;
      }

      id = R.id.regionInputLayout;
      CustomTextInputLayout regionInputLayout = rootView.findViewById(id);
      if (regionInputLayout == null) {
        break missingId;
      }

      id = R.id.sectionView;
      SectionView sectionView = rootView.findViewById(id);
      if (sectionView == null) {
        break missingId;
      }

      id = R.id.sectionView1;
      SectionView sectionView1 = rootView.findViewById(id);
      if (sectionView1 == null) {
        break missingId;
      }

      id = R.id.selectServicesButton;
      Button selectServicesButton = rootView.findViewById(id);
      if (selectServicesButton == null) {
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

      // Reached only after every lookup returned a view. The cast requires the root to be a
      // LinearLayout; otherwise bind fails here even though all children were found.
      return new FragmentAddPersonalInformationBinding((LinearLayout) rootView, addressEditText,
          addressTextInputLayout, attachmentFrameLayout, authorizedPersonContainer, cityEditText,
          cityTextInputLayout, containerLayout, filePickerFragment, hintTextView,
          phoneNumberEditText, phoneNumberInputLayout, readMoreInformationSeparator,
          readMoreInformationTextView, regionEditText, regionInputLayout, sectionView, sectionView1,
          selectServicesButton, subTitleTextView, view, view1, view2);
    }
    // Turns the numeric id of the failed lookup into its full resource name, in the form
    // package:id/entry, for example ending in id/cityEditText when the city field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the lookups stop at the first gap, the message names only the earliest missing id in
    // the order above, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
