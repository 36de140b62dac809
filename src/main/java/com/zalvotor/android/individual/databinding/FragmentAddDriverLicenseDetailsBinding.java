/*
 * Binds the fragment_add_driver_license_details layout to typed fields: two radio groups for
 * license type and renewal period, a container around the renewal section, a read-more button, a
 * title and a review button. inflate creates the tree and forwards its root to bind. bind looks up
 * the six children by ID and either returns a complete binding or throws, naming the first child
 * it did not find.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;
import com.zenrenex.common.widget.ReadMoreInformationButton;

public final class FragmentAddDriverLicenseDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot and filled by casting bind's argument, so the layout's root element must
   * be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup driverLicenseTypeRadioGroup;

  /**
   * Despite its name, the field is typed as ReadMoreInformationButton, so the view under this ID
   * must be of that class for the lookup result to fit.
   */
  @NonNull
  public final ReadMoreInformationButton readMoreInformationTextView;

  @NonNull
  public final LinearLayout renewalLayout;

  @NonNull
  public final RadioGroup renewalPeriodsRadioGroup;

  @NonNull
  public final Button reviewDetailsButton;

  @NonNull
  public final TextView titleTextView;

  public FragmentAddDriverLicenseDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup driverLicenseTypeRadioGroup,
      @NonNull ReadMoreInformationButton readMoreInformationTextView,
      @NonNull LinearLayout renewalLayout, @NonNull RadioGroup renewalPeriodsRadioGroup,
      @NonNull Button reviewDetailsButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.driverLicenseTypeRadioGroup = driverLicenseTypeRadioGroup;
    this.readMoreInformationTextView = readMoreInformationTextView;
    this.renewalLayout = renewalLayout;
    this.renewalPeriodsRadioGroup = renewalPeriodsRadioGroup;
    this.reviewDetailsButton = reviewDetailsButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDriverLicenseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDriverLicenseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater can still use the parent's layout params; a true
    // attachToParent is then handled by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_driver_license_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDriverLicenseDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every check that fails breaks out with id set to the ID just tried; because renewalLayout is
    // checked before titleTextView, a layout missing both reports renewalLayout.
    missingId: {
      id = R.id.driverLicenseTypeRadioGroup;
      RadioGroup driverLicenseTypeRadioGroup = rootView.findViewById(id);
      if (driverLicenseTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.readMoreInformationTextView;
      ReadMoreInformationButton readMoreInformationTextView = rootView.findViewById(id);
      if (readMoreInformationTextView == null) {
        break missingId;
      }

      id = R.id.renewalLayout;
      LinearLayout renewalLayout = rootView.findViewById(id);
      if (renewalLayout == null) {
        break missingId;
      }

      id = R.id.renewalPeriodsRadioGroup;
      RadioGroup renewalPeriodsRadioGroup = rootView.findViewById(id);
      if (renewalPeriodsRadioGroup == null) {
        break missingId;
      }

      id = R.id.reviewDetailsButton;
      Button reviewDetailsButton = rootView.findViewById(id);
      if (reviewDetailsButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all six children were found; the cast of the root happens here, after
      // the child lookups.
      return new FragmentAddDriverLicenseDetailsBinding((LinearLayout) rootView,
          driverLicenseTypeRadioGroup, readMoreInformationTextView, renewalLayout,
          renewalPeriodsRadioGroup, reviewDetailsButton, titleTextView);
    }
    // getResourceName gives a name like com.zalvotor.android.individual:id/reviewDetailsButton, so
    // the exception identifies the absent view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
