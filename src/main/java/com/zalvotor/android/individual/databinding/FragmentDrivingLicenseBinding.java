/*
 * Holds typed references to the views of the fragment_driving_license layout: a toolbar, two text
 * views, a scroll container, a recycler list and three included layouts for the error, loading and
 * no-content states. An instance comes either from inflate, which builds the view tree from that
 * layout and passes its root to bind, or from bind called directly on a tree that already exists.
 * bind looks up all eight ids before calling the constructor, so a returned instance has a found
 * view in every field. If any id is absent, bind throws instead of returning a partly filled
 * object.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutNoContentBinding;
import com.zalvotor.android.individual.R;
import com.zenrenex.common.widget.CustomNestedScrollView;

public final class FragmentDrivingLicenseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amountDeposit;

  @NonNull
  public final CustomNestedScrollView contentView;

  @NonNull
  public final RecyclerView drivingLicenseRecyclerView;

  /**
   * Kept as the included layout's own binding type; bind builds it by calling
   * LayoutErrorBinding.bind on the view found under R.id.errorView, and loadingView and
   * noContentView below are built the same way.
   */
  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final LayoutNoContentBinding noContentView;

  @NonNull
  public final TextView titleAmountDeposit;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only assigns the final fields, which then stay fixed for the life of the binding; every lookup
   * and null check happens in bind, not here.
   */
  public FragmentDrivingLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountDeposit, @NonNull CustomNestedScrollView contentView,
      @NonNull RecyclerView drivingLicenseRecyclerView, @NonNull LayoutErrorBinding errorView,
      @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull LayoutNoContentBinding noContentView, @NonNull TextView titleAmountDeposit,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.amountDeposit = amountDeposit;
    this.contentView = contentView;
    this.drivingLicenseRecyclerView = drivingLicenseRecyclerView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.noContentView = noContentView;
    this.titleAmountDeposit = titleAmountDeposit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrivingLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false for attachToRoot to LayoutInflater even when a parent is given, so the parent
   * only supplies layout params for the new root. The root is added with addView afterwards, and
   * only when attachToParent is true, which therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentDrivingLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_driving_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrivingLicenseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and falls through to the throw after it.
    // Only the first missing view in this order is reported, since later ids are never looked up,
    // and reaching the return means all eight were found.
    missingId: {
      id = R.id.amount_deposit;
      TextView amountDeposit = (TextView) rootView.findViewById(id);
      if (amountDeposit == null) {
        break missingId;
      }

      id = R.id.contentView;
      CustomNestedScrollView contentView = (CustomNestedScrollView) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.driving_license_recycler_view;
      RecyclerView drivingLicenseRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (drivingLicenseRecyclerView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding binding_loadingView = LayoutLoaderPrimaryBinding.bind(loadingView);

      id = R.id.noContentView;
      View noContentView = rootView.findViewById(id);
      if (noContentView == null) {
        break missingId;
      }
      LayoutNoContentBinding binding_noContentView = LayoutNoContentBinding.bind(noContentView);

      id = R.id.title_amount_deposit;
      TextView titleAmountDeposit = (TextView) rootView.findViewById(id);
      if (titleAmountDeposit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root without a check, so a layout whose top element is not a LinearLayout fails
      // here with ClassCastException.
      return new FragmentDrivingLicenseBinding((LinearLayout) rootView, amountDeposit, contentView,
          drivingLicenseRecyclerView, binding_errorView, binding_loadingView, binding_noContentView,
          titleAmountDeposit, toolbar);
    }
    // Example: if amount_deposit is found but contentView is not, id still holds R.id.contentView
    // at the break, getResourceName returns its full package:type/entry name, and the message ends
    // with id/contentView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
