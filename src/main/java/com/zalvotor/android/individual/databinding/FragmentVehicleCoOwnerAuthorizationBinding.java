/*
 * Gives typed access to a screen with a toolbar, a RecyclerView used as the content view, and
 * included loading and error panels under a LinearLayout root. The inflate methods build the tree
 * from the fragment_vehicle_co_owner_authorization layout and pass it to bind. bind resolves four
 * children by id, wraps the two panels in their bindings, and returns the instance or throws
 * naming the first missing id. Fields are final and assigned once.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.zalvotor.android.individual.R;

public final class FragmentVehicleCoOwnerAuthorizationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Unlike similar screens, the content slot is itself a RecyclerView, so callers set the adapter
   * on this field directly.
   */
  @NonNull
  public final RecyclerView contentView;

  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentVehicleCoOwnerAuthorizationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentView, @NonNull LayoutErrorBinding errorView,
      @NonNull LayoutLoaderPrimaryBinding loadingView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleCoOwnerAuthorizationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleCoOwnerAuthorizationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below does it only on request, and a null
    // parent in that case makes it throw.
    View root = inflater.inflate(R.layout.fragment_vehicle_co_owner_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleCoOwnerAuthorizationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing id before each search means that after a break it names the missing view; with
      // both loadingView and toolbar absent, loadingView is reported.
      id = R.id.contentView;
      RecyclerView contentView = rootView.findViewById(id);
      if (contentView == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentVehicleCoOwnerAuthorizationBinding((LinearLayout) rootView, contentView,
          binding_errorView, binding_loadingView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
