/*
 * Holds typed references to the views of the fragment_settings layout so callers reach them
 * without repeated lookups. A caller gets an instance from inflate, which inflates the layout and
 * passes its root to bind, or calls bind on a view tree that already holds that layout. bind looks
 * up every required view by ID and wraps the two included layouts in their own binding classes. It
 * then either returns a fully populated instance or throws at the first ID it cannot find. The
 * fields are final and set once, so an instance never changes which views it points at.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.zalvotor.android.individual.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to this type, so the layout's outermost
   * element must be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RadioButton arabicRadioButton;

  @NonNull
  public final TextView calendarDescriptionTextView;

  @NonNull
  public final RadioGroup calendarFormatRadioGroup;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final RadioButton englishRadioButton;

  /**
   * Held as a nested binding rather than a plain view because an included loader layout sits at
   * this ID; its children are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutLoaderPrimaryBinding fullLoadingView;

  @NonNull
  public final RadioButton gregorianRadioButton;

  @NonNull
  public final RadioButton hijriRadioButton;

  @NonNull
  public final RadioGroup languageRadioGroup;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final ImageView patternImageView;

  /**
   * Also a nested binding, built from the included header layout's root in the same way as
   * fullLoadingView.
   */
  @NonNull
  public final LayoutProfileHeaderBinding profileHeader;

  @NonNull
  public final TextView securityDescriptionTextView;

  @NonNull
  public final SwitchCompat securitySwitch;

  @NonNull
  public final LinearLayout servicesPreferencesLayout;

  @NonNull
  public final TextView servicesPreferencesTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout trustedDevicesLayout;

  @NonNull
  public final TextView trustedDevicesLayoutTextView;

  /**
   * Stores the references as given without checking them; bind is the path that ensures none is
   * null, so code building an instance directly must give that guarantee itself.
   */
  public FragmentSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RadioButton arabicRadioButton,
      @NonNull TextView calendarDescriptionTextView, @NonNull RadioGroup calendarFormatRadioGroup,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull NestedScrollView contentView,
      @NonNull RadioButton englishRadioButton, @NonNull LayoutLoaderPrimaryBinding fullLoadingView,
      @NonNull RadioButton gregorianRadioButton, @NonNull RadioButton hijriRadioButton,
      @NonNull RadioGroup languageRadioGroup, @NonNull Button logoutButton,
      @NonNull ImageView patternImageView, @NonNull LayoutProfileHeaderBinding profileHeader,
      @NonNull TextView securityDescriptionTextView, @NonNull SwitchCompat securitySwitch,
      @NonNull LinearLayout servicesPreferencesLayout,
      @NonNull TextView servicesPreferencesTextView, @NonNull Toolbar toolbar,
      @NonNull LinearLayout trustedDevicesLayout, @NonNull TextView trustedDevicesLayoutTextView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.arabicRadioButton = arabicRadioButton;
    this.calendarDescriptionTextView = calendarDescriptionTextView;
    this.calendarFormatRadioGroup = calendarFormatRadioGroup;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.englishRadioButton = englishRadioButton;
    this.fullLoadingView = fullLoadingView;
    this.gregorianRadioButton = gregorianRadioButton;
    this.hijriRadioButton = hijriRadioButton;
    this.languageRadioGroup = languageRadioGroup;
    this.logoutButton = logoutButton;
    this.patternImageView = patternImageView;
    this.profileHeader = profileHeader;
    this.securityDescriptionTextView = securityDescriptionTextView;
    this.securitySwitch = securitySwitch;
    this.servicesPreferencesLayout = servicesPreferencesLayout;
    this.servicesPreferencesTextView = servicesPreferencesTextView;
    this.toolbar = toolbar;
    this.trustedDevicesLayout = trustedDevicesLayout;
    this.trustedDevicesLayoutTextView = trustedDevicesLayoutTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Satisfies ViewBinding by returning the same view that was passed to bind, which is what a
    // fragment hands back as its content view.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout parameters are not resolved against any container; use the
    // three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters are resolved against it, but attachment is always
    // false here: inflating with attach set returns the parent, and bind must receive the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each of the 21 lookups sets id first and breaks out on null, so checking stops at the first
    // missing view in this order; if appBarLayout and toolbar were both absent, only appBarLayout
    // would be reported.
    missingId: {
      id = R.id.appBarLayout;
      // findViewById searches rootView and all its descendants, and its generic result is cast at
      // assignment, so an element with this ID but an incompatible class fails with a
      // ClassCastException rather than the missing-ID error.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.arabicRadioButton;
      RadioButton arabicRadioButton = rootView.findViewById(id);
      if (arabicRadioButton == null) {
        break missingId;
      }

      id = R.id.calendarDescriptionTextView;
      TextView calendarDescriptionTextView = rootView.findViewById(id);
      if (calendarDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.calendarFormatRadioGroup;
      RadioGroup calendarFormatRadioGroup = rootView.findViewById(id);
      if (calendarFormatRadioGroup == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      NestedScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.englishRadioButton;
      RadioButton englishRadioButton = rootView.findViewById(id);
      if (englishRadioButton == null) {
        break missingId;
      }

      id = R.id.fullLoadingView;
      View fullLoadingView = rootView.findViewById(id);
      if (fullLoadingView == null) {
        break missingId;
      }
      // The included layout's root goes to the loader binding's bind; any exception from that call
      // propagates straight out of this method, skipping the missingId message and the lookups
      // after it.
      LayoutLoaderPrimaryBinding binding_fullLoadingView = LayoutLoaderPrimaryBinding.bind(fullLoadingView);

      id = R.id.gregorianRadioButton;
      RadioButton gregorianRadioButton = rootView.findViewById(id);
      if (gregorianRadioButton == null) {
        break missingId;
      }

      id = R.id.hijriRadioButton;
      RadioButton hijriRadioButton = rootView.findViewById(id);
      if (hijriRadioButton == null) {
        break missingId;
      }

      id = R.id.languageRadioGroup;
      RadioGroup languageRadioGroup = rootView.findViewById(id);
      if (languageRadioGroup == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      Button logoutButton = rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.patternImageView;
      ImageView patternImageView = rootView.findViewById(id);
      if (patternImageView == null) {
        break missingId;
      }

      id = R.id.profileHeader;
      View profileHeader = rootView.findViewById(id);
      if (profileHeader == null) {
        break missingId;
      }
      // Same pattern as the loader: the header is wrapped before the remaining IDs are checked, so
      // a failure here also leaves later views unchecked.
      LayoutProfileHeaderBinding binding_profileHeader = LayoutProfileHeaderBinding.bind(profileHeader);

      id = R.id.securityDescriptionTextView;
      TextView securityDescriptionTextView = rootView.findViewById(id);
      if (securityDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.securitySwitch;
      SwitchCompat securitySwitch = rootView.findViewById(id);
      if (securitySwitch == null) {
        break missingId;
      }

      id = R.id.servicesPreferencesLayout;
      LinearLayout servicesPreferencesLayout = rootView.findViewById(id);
      if (servicesPreferencesLayout == null) {
        break missingId;
      }

      id = R.id.servicesPreferencesTextView;
      TextView servicesPreferencesTextView = rootView.findViewById(id);
      if (servicesPreferencesTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trustedDevicesLayout;
      LinearLayout trustedDevicesLayout = rootView.findViewById(id);
      if (trustedDevicesLayout == null) {
        break missingId;
      }

      id = R.id.trustedDevicesLayoutTextView;
      TextView trustedDevicesLayoutTextView = rootView.findViewById(id);
      if (trustedDevicesLayoutTextView == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is a CoordinatorLayout; any other root type gets
      // this far and then fails with a ClassCastException.
      return new FragmentSettingsBinding((CoordinatorLayout) rootView, appBarLayout,
          arabicRadioButton, calendarDescriptionTextView, calendarFormatRadioGroup,
          collapsingToolbarLayout, contentView, englishRadioButton, binding_fullLoadingView,
          gregorianRadioButton, hijriRadioButton, languageRadioGroup, logoutButton,
          patternImageView, binding_profileHeader, securityDescriptionTextView, securitySwitch,
          servicesPreferencesLayout, servicesPreferencesTextView, toolbar, trustedDevicesLayout,
          trustedDevicesLayoutTextView);
    }
    // getResourceName turns the integer ID into its full name in package:type/entry form, ending
    // in id/toolbar for the toolbar lookup, so the message names the layout element rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout lacking a required view must catch
    // NullPointerException; the message carries the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
