/*
 * Gives typed, named references to the views of the fragment_vehicle_details layout, so callers
 * don't have to search for them by hand. Callers either call an inflate overload, which inflates
 * the layout and passes the new root to bind, or call bind directly on a view tree that already
 * exists. bind looks up each required child by id, wraps the error, loading and no-content
 * includes in their own binding objects, and hands everything to the constructor. After that the
 * object only holds final references, and getRoot returns the top-level LinearLayout.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutNoContentBinding;
import com.zalvotor.android.individual.R;

public final class FragmentVehicleDetailsBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the view it is given to LinearLayout to fill this
   * field, so a root of another type fails with ClassCastException once every lookup has passed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * The included error layout is held as its own binding rather than as a View; that binding's
   * root is the view found under R.id.errorView.
   */
  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final LayoutNoContentBinding noContentView;

  @NonNull
  public final TextView plateNumberTextView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView vehicleInformationRecyclerView;

  @NonNull
  public final ImageView vehicleLogoImageView;

  @NonNull
  public final TextView vehicleModelNameTextView;

  @NonNull
  public final RecyclerView vehicleServicesRecyclerView;

  public FragmentVehicleDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView contentView, @NonNull LinearLayout detailsLayout,
      @NonNull LayoutErrorBinding errorView, @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull LayoutNoContentBinding noContentView, @NonNull TextView plateNumberTextView,
      @NonNull View separatorView, @NonNull Toolbar toolbar,
      @NonNull RecyclerView vehicleInformationRecyclerView, @NonNull ImageView vehicleLogoImageView,
      @NonNull TextView vehicleModelNameTextView,
      @NonNull RecyclerView vehicleServicesRecyclerView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.detailsLayout = detailsLayout;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.noContentView = noContentView;
    this.plateNumberTextView = plateNumberTextView;
    this.separatorView = separatorView;
    this.toolbar = toolbar;
    this.vehicleInformationRecyclerView = vehicleInformationRecyclerView;
    this.vehicleLogoImageView = vehicleLogoImageView;
    this.vehicleModelNameTextView = vehicleModelNameTextView;
    this.vehicleServicesRecyclerView = vehicleServicesRecyclerView;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and the inflater has no parent to build its
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent still supplies layout params but
    // inflate returns the new root rather than the parent; the view is then added by hand. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_vehicle_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block makes every failed lookup jump past the return to the throw below, with id
    // still holding the id that was not found. Lookups run in a fixed order and stop at the first
    // miss, so only that one view is named even if several are absent.
    missingId: {
      id = R.id.contentView;
      NestedScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = rootView.findViewById(id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Included layouts are first found as plain Views and are wrapped only after the null check
      // passes, so the include's bind never receives null.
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

      id = R.id.plateNumberTextView;
      TextView plateNumberTextView = rootView.findViewById(id);
      if (plateNumberTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vehicleInformationRecyclerView;
      RecyclerView vehicleInformationRecyclerView = rootView.findViewById(id);
      if (vehicleInformationRecyclerView == null) {
        break missingId;
      }

      id = R.id.vehicleLogoImageView;
      ImageView vehicleLogoImageView = rootView.findViewById(id);
      if (vehicleLogoImageView == null) {
        break missingId;
      }

      id = R.id.vehicleModelNameTextView;
      TextView vehicleModelNameTextView = rootView.findViewById(id);
      if (vehicleModelNameTextView == null) {
        break missingId;
      }

      id = R.id.vehicleServicesRecyclerView;
      RecyclerView vehicleServicesRecyclerView = rootView.findViewById(id);
      if (vehicleServicesRecyclerView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new FragmentVehicleDetailsBinding((LinearLayout) rootView, contentView, detailsLayout,
          binding_errorView, binding_loadingView, binding_noContentView, plateNumberTextView,
          separatorView, toolbar, vehicleInformationRecyclerView, vehicleLogoImageView,
          vehicleModelNameTextView, vehicleServicesRecyclerView);
    }
    // For example, if contentView is found but detailsLayout is not, id holds R.id.detailsLayout
    // when the block is left, and the message ends with that id's full resource name in
    // package:type/entry form. If the id is unknown to these resources, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
