/*
 * Wraps the fragment_settings layout, a CoordinatorLayout holding two radio groups, four radio
 * buttons, a switch, a button, an image, two description text views and a collapsing toolbar
 * inside an app bar. inflate builds the tree and hands its root to bind. bind looks up fourteen
 * children by ID and reuses the root itself as contentView, so this binding has sixteen fields but
 * only fourteen lookups. If any lookup fails, bind throws NullPointerException naming the first
 * missing ID, and no binding is created.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentSettingsBinding implements ViewBinding {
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

  /**
   * The same object as rootView: bind assigns the root itself here, not a child found by ID.
   */
  @NonNull
  public final CoordinatorLayout contentView;

  @NonNull
  public final RadioButton englishRadioButton;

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

  @NonNull
  public final TextView securityDescriptionTextView;

  @NonNull
  public final SwitchCompat securitySwitch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameters follow the field order rather than the layout's order; bind passes the same
   * CoordinatorLayout for both rootView and contentView.
   */
  public FragmentSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RadioButton arabicRadioButton,
      @NonNull TextView calendarDescriptionTextView, @NonNull RadioGroup calendarFormatRadioGroup,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout contentView, @NonNull RadioButton englishRadioButton,
      @NonNull RadioButton gregorianRadioButton, @NonNull RadioButton hijriRadioButton,
      @NonNull RadioGroup languageRadioGroup, @NonNull Button logoutButton,
      @NonNull ImageView patternImageView, @NonNull TextView securityDescriptionTextView,
      @NonNull SwitchCompat securitySwitch, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.arabicRadioButton = arabicRadioButton;
    this.calendarDescriptionTextView = calendarDescriptionTextView;
    this.calendarFormatRadioGroup = calendarFormatRadioGroup;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.englishRadioButton = englishRadioButton;
    this.gregorianRadioButton = gregorianRadioButton;
    this.hijriRadioButton = hijriRadioButton;
    this.languageRadioGroup = languageRadioGroup;
    this.logoutButton = logoutButton;
    this.patternImageView = patternImageView;
    this.securityDescriptionTextView = securityDescriptionTextView;
    this.securitySwitch = securitySwitch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root even when a parent is given; that
    // parent then only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view missing from the layout makes bind throw here, so the caller never
    // receives a partly filled binding.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves the block with id set to the ID that failed; only a complete set of views
    // reaches the return inside.
    missingId: {
      id = R.id.appBarLayout;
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

      // No lookup and no change to id here, so this step cannot fall into the missing-ID path; the
      // cast instead throws ClassCastException when the root is not a CoordinatorLayout, before
      // the remaining lookups run.
      CoordinatorLayout contentView = (CoordinatorLayout) rootView;

      id = R.id.englishRadioButton;
      RadioButton englishRadioButton = rootView.findViewById(id);
      if (englishRadioButton == null) {
        break missingId;
      }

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

      id = R.id.securityDescriptionTextView;
      TextView securityDescriptionTextView = rootView.findViewById(id);
      if (securityDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.securitySwitch;
      // Declared as SwitchCompat, so a view with this ID but of another type throws
      // ClassCastException on assignment rather than being reported as missing.
      SwitchCompat securitySwitch = rootView.findViewById(id);
      if (securitySwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast a second time; both casts give the same object, which fills rootView and
      // contentView.
      return new FragmentSettingsBinding((CoordinatorLayout) rootView, appBarLayout,
          arabicRadioButton, calendarDescriptionTextView, calendarFormatRadioGroup,
          collapsingToolbarLayout, contentView, englishRadioButton, gregorianRadioButton,
          hijriRadioButton, languageRadioGroup, logoutButton, patternImageView,
          securityDescriptionTextView, securitySwitch, toolbar);
    }
    // Converts the failing numeric ID to its resource name, so a missing logoutButton is reported
    // with a package-qualified name ending in ":id/logoutButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
