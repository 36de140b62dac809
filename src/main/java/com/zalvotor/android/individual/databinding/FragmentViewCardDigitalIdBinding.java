/*
 * Binds the views of the fragment_view_card_digital_id layout to typed final fields, so callers
 * reach each one without repeating lookups. Both inflate overloads inflate that layout and hand
 * its root to bind. bind finds each required child by resource id in a fixed order, wraps three
 * included sub-layouts in their own binding objects, and builds the instance through the
 * constructor. If any lookup returns null, bind stops there and throws a NullPointerException that
 * names the resource, so an instance returned by bind has every field set from a found view.
 * Instances keep no state beyond these references.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBubbleBinding;
import com.zalvotor.android.individual.R;
import com.google.android.material.button.MaterialButton;
import com.zenrenex.common.widget.ToolbarBackgroundWrapperView;

/**
 * Holds one reference per required view. The three fields typed as binding classes (errorView,
 * fullLoadingView, loadingView) hold wrappers around included layouts rather than plain views.
 */
public final class FragmentViewCardDigitalIdBinding implements ViewBinding {
  /**
   * The layout root, cast to CoordinatorLayout in bind and returned by getRoot.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView activateButton;

  @NonNull
  public final TextView bloodTypeTextView;

  @NonNull
  public final FrameLayout bubbleLoadingContainer;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final LinearLayout commonInfoLinearLayout;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final TextView dateOfBirthTextView;

  @NonNull
  public final MaterialButton deleteDigitalCardButton;

  @NonNull
  public final CardView digitalIdCard;

  @NonNull
  public final TextView dobTextView;

  @NonNull
  public final LinearLayout drivingLicenseDetailsLinearLayout;

  @NonNull
  public final TextView drivingLicenseExpiryDateTextView;

  /**
   * This is a binding object made from the view found under R.id.errorView, not that view itself.
   */
  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final CardView expiredCardView;

  @NonNull
  public final TextView expiryDateTextView;

  /**
   * This is also a binding wrapper, built with LayoutLoaderPrimaryBinding.
   */
  @NonNull
  public final LayoutLoaderPrimaryBinding fullLoadingView;

  @NonNull
  public final LinearLayout headerInfoLayout;

  @NonNull
  public final TextView idNumberTextView;

  @NonNull
  public final TextView idVersionTextView;

  @NonNull
  public final TextView inActiveMessageTextView;

  @NonNull
  public final LinearLayout infoLinearLayout;

  @NonNull
  public final TextView issuingDateTextView;

  @NonNull
  public final TextView issuingPlaceTextView;

  @NonNull
  public final TextView languageButton;

  @NonNull
  public final TextView licenseTypeTextView;

  /**
   * This is a binding wrapper of a different class from fullLoadingView
   * (LayoutLoaderPrimaryBubbleBinding), and it is separate from bubbleLoadingContainer.
   */
  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding loadingView;

  @NonNull
  public final AppCompatImageView moiAppCompatImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView nationalityPlaceTextView;

  @NonNull
  public final TextView nationalityTextView;

  @NonNull
  public final TextView occupationTextView;

  @NonNull
  public final ImageView overlayImageView;

  @NonNull
  public final ImageView patternImageView;

  @NonNull
  public final AppCompatImageView personImageView;

  @NonNull
  public final TextView placeOfBirthTextView;

  @NonNull
  public final LinearLayout qrCodeContainer;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final TextView qrCodeInfoTextView;

  @NonNull
  public final TextView religionTextView;

  @NonNull
  public final LinearLayout residentInfoLinearLayout;

  @NonNull
  public final LinearLayout residentMoreInfoLinearLayout;

  @NonNull
  public final TextView sponsorIdTextView;

  @NonNull
  public final TextView sponsorNameTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarBackgroundWrapperView toolbarWrapperView;

  /**
   * Stores each argument unchanged and does no lookup or null check of its own, so only bind
   * guarantees that every reference came from a found view. Parameters follow the field order,
   * which is alphabetical by name after rootView. Many parameters share a type, so a swapped
   * argument in bind's call would still compile and would bind the wrong view.
   */
  public FragmentViewCardDigitalIdBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView activateButton, @NonNull TextView bloodTypeTextView,
      @NonNull FrameLayout bubbleLoadingContainer, @NonNull AppCompatImageView closeImageView,
      @NonNull LinearLayout commonInfoLinearLayout, @NonNull NestedScrollView contentView,
      @NonNull TextView dateOfBirthTextView, @NonNull MaterialButton deleteDigitalCardButton,
      @NonNull CardView digitalIdCard, @NonNull TextView dobTextView,
      @NonNull LinearLayout drivingLicenseDetailsLinearLayout,
      @NonNull TextView drivingLicenseExpiryDateTextView, @NonNull LayoutErrorBinding errorView,
      @NonNull CardView expiredCardView, @NonNull TextView expiryDateTextView,
      @NonNull LayoutLoaderPrimaryBinding fullLoadingView,
      @NonNull LinearLayout headerInfoLayout, @NonNull TextView idNumberTextView,
      @NonNull TextView idVersionTextView, @NonNull TextView inActiveMessageTextView,
      @NonNull LinearLayout infoLinearLayout, @NonNull TextView issuingDateTextView,
      @NonNull TextView issuingPlaceTextView, @NonNull TextView languageButton,
      @NonNull TextView licenseTypeTextView,
      @NonNull LayoutLoaderPrimaryBubbleBinding loadingView,
      @NonNull AppCompatImageView moiAppCompatImageView, @NonNull TextView nameTextView,
      @NonNull TextView nationalityPlaceTextView, @NonNull TextView nationalityTextView,
      @NonNull TextView occupationTextView, @NonNull ImageView overlayImageView,
      @NonNull ImageView patternImageView, @NonNull AppCompatImageView personImageView,
      @NonNull TextView placeOfBirthTextView, @NonNull LinearLayout qrCodeContainer,
      @NonNull ImageView qrCodeImageView, @NonNull TextView qrCodeInfoTextView,
      @NonNull TextView religionTextView, @NonNull LinearLayout residentInfoLinearLayout,
      @NonNull LinearLayout residentMoreInfoLinearLayout, @NonNull TextView sponsorIdTextView,
      @NonNull TextView sponsorNameTextView, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar, @NonNull ToolbarBackgroundWrapperView toolbarWrapperView) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.bloodTypeTextView = bloodTypeTextView;
    this.bubbleLoadingContainer = bubbleLoadingContainer;
    this.closeImageView = closeImageView;
    this.commonInfoLinearLayout = commonInfoLinearLayout;
    this.contentView = contentView;
    this.dateOfBirthTextView = dateOfBirthTextView;
    this.deleteDigitalCardButton = deleteDigitalCardButton;
    this.digitalIdCard = digitalIdCard;
    this.dobTextView = dobTextView;
    this.drivingLicenseDetailsLinearLayout = drivingLicenseDetailsLinearLayout;
    this.drivingLicenseExpiryDateTextView = drivingLicenseExpiryDateTextView;
    this.errorView = errorView;
    this.expiredCardView = expiredCardView;
    this.expiryDateTextView = expiryDateTextView;
    this.fullLoadingView = fullLoadingView;
    this.headerInfoLayout = headerInfoLayout;
    this.idNumberTextView = idNumberTextView;
    this.idVersionTextView = idVersionTextView;
    this.inActiveMessageTextView = inActiveMessageTextView;
    this.infoLinearLayout = infoLinearLayout;
    this.issuingDateTextView = issuingDateTextView;
    this.issuingPlaceTextView = issuingPlaceTextView;
    this.languageButton = languageButton;
    this.licenseTypeTextView = licenseTypeTextView;
    this.loadingView = loadingView;
    this.moiAppCompatImageView = moiAppCompatImageView;
    this.nameTextView = nameTextView;
    this.nationalityPlaceTextView = nationalityPlaceTextView;
    this.nationalityTextView = nationalityTextView;
    this.occupationTextView = occupationTextView;
    this.overlayImageView = overlayImageView;
    this.patternImageView = patternImageView;
    this.personImageView = personImageView;
    this.placeOfBirthTextView = placeOfBirthTextView;
    this.qrCodeContainer = qrCodeContainer;
    this.qrCodeImageView = qrCodeImageView;
    this.qrCodeInfoTextView = qrCodeInfoTextView;
    this.religionTextView = religionTextView;
    this.residentInfoLinearLayout = residentInfoLinearLayout;
    this.residentMoreInfoLinearLayout = residentMoreInfoLinearLayout;
    this.sponsorIdTextView = sponsorIdTextView;
    this.sponsorNameTextView = sponsorNameTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.toolbarWrapperView = toolbarWrapperView;
  }

  /**
   * Returns the root passed to bind, which is the inflated layout root when the instance comes
   * from inflate. The narrower CoordinatorLayout return type is allowed because overriding methods
   * in Java may narrow their return type (covariant return).
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Use this when the caller adds the root to a container itself. With no parent, LayoutInflater
   * gives the root no parent-derived layout params.
   */
  @NonNull
  public static FragmentViewCardDigitalIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly. A null parent with true throws NullPointerException.
   */
  @NonNull
  public static FragmentViewCardDigitalIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. A non-null parent still
    // supplies layout params, and inflate then returns the layout's own root instead of parent.
    // bind needs that root, because it searches from it and casts it to CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_view_card_digital_id, parent, false);
    // Attaching after inflation gives the same view tree as attachToRoot true, while root stays
    // the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already-inflated tree. rootView must itself be a CoordinatorLayout,
   * or the final cast throws ClassCastException. findViewById also matches rootView itself, and
   * when ids are duplicated it returns the first match in traversal order.
   */
  @NonNull
  public static FragmentViewCardDigitalIdBinding bind(@NonNull View rootView) {
    // Set to each resource id just before its lookup, so after a break it still holds the id that
    // was not found.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below. The success path returns
    // from inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookups run in field order, and if several views are absent only the first in this order
      // is reported. Example: if activateButton is present but bloodTypeTextView is absent, the
      // break at the second check leaves id equal to R.id.bloodTypeTextView.
      id = R.id.activateButton;
      // A view found under this id but of another type fails this cast with ClassCastException and
      // never reaches the missing-id path; the same holds for every cast below.
      TextView activateButton = (TextView) rootView.findViewById(id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.bloodTypeTextView;
      TextView bloodTypeTextView = (TextView) rootView.findViewById(id);
      if (bloodTypeTextView == null) {
        break missingId;
      }

      id = R.id.bubbleLoadingContainer;
      FrameLayout bubbleLoadingContainer = (FrameLayout) rootView.findViewById(id);
      if (bubbleLoadingContainer == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      // Needs an AppCompatImageView, or a subclass, under this id. The overlay, pattern and QR
      // code images accept any ImageView.
      AppCompatImageView closeImageView = (AppCompatImageView) rootView.findViewById(id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.commonInfoLinearLayout;
      LinearLayout commonInfoLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (commonInfoLinearLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      NestedScrollView contentView = (NestedScrollView) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dateOfBirthTextView;
      TextView dateOfBirthTextView = (TextView) rootView.findViewById(id);
      if (dateOfBirthTextView == null) {
        break missingId;
      }

      // Cast to MaterialButton, whereas activateButton and languageButton are bound as plain
      // TextView. The layout must therefore place a MaterialButton, or a subclass, under this id.
      id = R.id.deleteDigitalCardButton;
      MaterialButton deleteDigitalCardButton = (MaterialButton) rootView.findViewById(id);
      if (deleteDigitalCardButton == null) {
        break missingId;
      }

      id = R.id.digitalIdCard;
      CardView digitalIdCard = (CardView) rootView.findViewById(id);
      if (digitalIdCard == null) {
        break missingId;
      }

      id = R.id.dobTextView;
      TextView dobTextView = (TextView) rootView.findViewById(id);
      if (dobTextView == null) {
        break missingId;
      }

      id = R.id.drivingLicenseDetailsLinearLayout;
      LinearLayout drivingLicenseDetailsLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (drivingLicenseDetailsLinearLayout == null) {
        break missingId;
      }

      id = R.id.drivingLicenseExpiryDateTextView;
      TextView drivingLicenseExpiryDateTextView = (TextView) rootView.findViewById(id);
      if (drivingLicenseExpiryDateTextView == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Looked up as a plain View with no cast, because it is only passed to
      // LayoutErrorBinding.bind.
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the included layout's bind never receives
      // null. Nothing here catches what that call throws, so any exception passes straight out of
      // this bind.
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      id = R.id.expiredCardView;
      CardView expiredCardView = (CardView) rootView.findViewById(id);
      if (expiredCardView == null) {
        break missingId;
      }

      id = R.id.expiryDateTextView;
      TextView expiryDateTextView = (TextView) rootView.findViewById(id);
      if (expiryDateTextView == null) {
        break missingId;
      }

      id = R.id.fullLoadingView;
      View fullLoadingView = rootView.findViewById(id);
      if (fullLoadingView == null) {
        break missingId;
      }
      // Same check-then-wrap step as for errorView, using LayoutLoaderPrimaryBinding.
      LayoutLoaderPrimaryBinding binding_fullLoadingView = LayoutLoaderPrimaryBinding.bind(fullLoadingView);

      id = R.id.headerInfoLayout;
      LinearLayout headerInfoLayout = (LinearLayout) rootView.findViewById(id);
      if (headerInfoLayout == null) {
        break missingId;
      }

      id = R.id.idNumberTextView;
      TextView idNumberTextView = (TextView) rootView.findViewById(id);
      if (idNumberTextView == null) {
        break missingId;
      }

      id = R.id.idVersionTextView;
      TextView idVersionTextView = (TextView) rootView.findViewById(id);
      if (idVersionTextView == null) {
        break missingId;
      }

      id = R.id.inActiveMessageTextView;
      TextView inActiveMessageTextView = (TextView) rootView.findViewById(id);
      if (inActiveMessageTextView == null) {
        break missingId;
      }

      id = R.id.infoLinearLayout;
      LinearLayout infoLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (infoLinearLayout == null) {
        break missingId;
      }

      id = R.id.issuingDateTextView;
      TextView issuingDateTextView = (TextView) rootView.findViewById(id);
      if (issuingDateTextView == null) {
        break missingId;
      }

      id = R.id.issuingPlaceTextView;
      TextView issuingPlaceTextView = (TextView) rootView.findViewById(id);
      if (issuingPlaceTextView == null) {
        break missingId;
      }

      id = R.id.languageButton;
      TextView languageButton = (TextView) rootView.findViewById(id);
      if (languageButton == null) {
        break missingId;
      }

      id = R.id.licenseTypeTextView;
      TextView licenseTypeTextView = (TextView) rootView.findViewById(id);
      if (licenseTypeTextView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // The third and last include wrap, using the bubble loader binding class. Its result goes
      // into loadingView, not into bubbleLoadingContainer.
      LayoutLoaderPrimaryBubbleBinding binding_loadingView = LayoutLoaderPrimaryBubbleBinding.bind(loadingView);

      id = R.id.moiAppCompatImageView;
      AppCompatImageView moiAppCompatImageView = (AppCompatImageView) rootView.findViewById(id);
      if (moiAppCompatImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = (TextView) rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.nationalityPlaceTextView;
      TextView nationalityPlaceTextView = (TextView) rootView.findViewById(id);
      if (nationalityPlaceTextView == null) {
        break missingId;
      }

      id = R.id.nationalityTextView;
      TextView nationalityTextView = (TextView) rootView.findViewById(id);
      if (nationalityTextView == null) {
        break missingId;
      }

      id = R.id.occupationTextView;
      TextView occupationTextView = (TextView) rootView.findViewById(id);
      if (occupationTextView == null) {
        break missingId;
      }

      id = R.id.overlayImageView;
      ImageView overlayImageView = (ImageView) rootView.findViewById(id);
      if (overlayImageView == null) {
        break missingId;
      }

      id = R.id.patternImageView;
      ImageView patternImageView = (ImageView) rootView.findViewById(id);
      if (patternImageView == null) {
        break missingId;
      }

      id = R.id.personImageView;
      AppCompatImageView personImageView = (AppCompatImageView) rootView.findViewById(id);
      if (personImageView == null) {
        break missingId;
      }

      id = R.id.placeOfBirthTextView;
      TextView placeOfBirthTextView = (TextView) rootView.findViewById(id);
      if (placeOfBirthTextView == null) {
        break missingId;
      }

      id = R.id.qrCodeContainer;
      LinearLayout qrCodeContainer = (LinearLayout) rootView.findViewById(id);
      if (qrCodeContainer == null) {
        break missingId;
      }

      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = (ImageView) rootView.findViewById(id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.qrCodeInfoTextView;
      TextView qrCodeInfoTextView = (TextView) rootView.findViewById(id);
      if (qrCodeInfoTextView == null) {
        break missingId;
      }

      id = R.id.religionTextView;
      TextView religionTextView = (TextView) rootView.findViewById(id);
      if (religionTextView == null) {
        break missingId;
      }

      id = R.id.residentInfoLinearLayout;
      LinearLayout residentInfoLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (residentInfoLinearLayout == null) {
        break missingId;
      }

      id = R.id.residentMoreInfoLinearLayout;
      LinearLayout residentMoreInfoLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (residentMoreInfoLinearLayout == null) {
        break missingId;
      }

      id = R.id.sponsorIdTextView;
      TextView sponsorIdTextView = (TextView) rootView.findViewById(id);
      if (sponsorIdTextView == null) {
        break missingId;
      }

      id = R.id.sponsorNameTextView;
      TextView sponsorNameTextView = (TextView) rootView.findViewById(id);
      if (sponsorNameTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The toolbar and toolbarWrapperView are looked up independently. One being present says
      // nothing about the other.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Last lookup. Passing this check means all 46 child lookups succeeded.
      id = R.id.toolbarWrapperView;
      ToolbarBackgroundWrapperView toolbarWrapperView = (ToolbarBackgroundWrapperView) rootView.findViewById(id);
      if (toolbarWrapperView == null) {
        break missingId;
      }

      // Casts rootView without a type check. The three binding wrappers are passed in place of
      // their raw views, at the same positions the constructor expects.
      return new FragmentViewCardDigitalIdBinding((CoordinatorLayout) rootView, activateButton,
          bloodTypeTextView, bubbleLoadingContainer, closeImageView, commonInfoLinearLayout,
          contentView, dateOfBirthTextView, deleteDigitalCardButton, digitalIdCard, dobTextView,
          drivingLicenseDetailsLinearLayout, drivingLicenseExpiryDateTextView, binding_errorView,
          expiredCardView, expiryDateTextView, binding_fullLoadingView, headerInfoLayout,
          idNumberTextView, idVersionTextView, inActiveMessageTextView, infoLinearLayout,
          issuingDateTextView, issuingPlaceTextView, languageButton, licenseTypeTextView,
          binding_loadingView, moiAppCompatImageView, nameTextView, nationalityPlaceTextView,
          nationalityTextView, occupationTextView, overlayImageView, patternImageView,
          personImageView, placeOfBirthTextView, qrCodeContainer, qrCodeImageView, qrCodeInfoTextView,
          religionTextView, residentInfoLinearLayout, residentMoreInfoLinearLayout,
          sponsorIdTextView, sponsorNameTextView, titleTextView, toolbar, toolbarWrapperView);
    }
    // Reached only after a break. getResourceName turns the stored id into the full resource name,
    // of the form package:type/entry. If id has no resource entry, getResourceName itself throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Continuing the earlier example, the message would read "Missing required view with ID: "
    // followed by the package-qualified id/bloodTypeTextView name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
