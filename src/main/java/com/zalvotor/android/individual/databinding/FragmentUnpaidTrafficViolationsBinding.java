/*
 * Gives typed access to a screen whose root is a RelativeLayout holding a SwipeRefreshLayout, a
 * scrolling content view, a RecyclerView, a LinearLayout with two Buttons, and included loading,
 * error and empty panels. The inflate methods build the tree from the
 * fragment_unpaid_traffic_violations layout and hand the root to bind. bind resolves all nine
 * children by id, wraps the three included panels in their binding types, and builds the instance,
 * or throws naming the first id it could not find. All fields are final and assigned once, so
 * callers read the same view objects for the life of the binding.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutNoContentBinding;
import com.zalvotor.android.individual.R;
import com.zenrenex.common.widget.CustomNestedScrollView;

public final class FragmentUnpaidTrafficViolationsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final CustomNestedScrollView contentView;

  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final LayoutNoContentBinding noContentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Button viewPaidViolationsButton;

  @NonNull
  public final Button viewResolvedDisputesButton;

  public FragmentUnpaidTrafficViolationsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull CustomNestedScrollView contentView,
      @NonNull LayoutErrorBinding errorView, @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull LayoutNoContentBinding noContentView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Button viewPaidViolationsButton,
      @NonNull Button viewResolvedDisputesButton) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.contentView = contentView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.noContentView = noContentView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.viewPaidViolationsButton = viewPaidViolationsButton;
    this.viewResolvedDisputesButton = viewResolvedDisputesButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnpaidTrafficViolationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller owns placing getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnpaidTrafficViolationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; the parent only shapes the root's layout parameters.
    // Attaching happens below, and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_unpaid_traffic_violations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnpaidTrafficViolationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that, after a break, it names the view that was not found.
      // Ids are checked alphabetically: with swipeRefresh and viewPaidViolationsButton both
      // missing, the message names swipeRefresh.
      id = R.id.actionsLayout;
      LinearLayout actionsLayout = rootView.findViewById(id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      // findViewById is generic, so assigning its result to CustomNestedScrollView inserts a cast;
      // a view with this id of another class raises ClassCastException here rather than the
      // missing-view exception.
      CustomNestedScrollView contentView = rootView.findViewById(id);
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

      id = R.id.noContentView;
      View noContentView = rootView.findViewById(id);
      if (noContentView == null) {
        break missingId;
      }
      LayoutNoContentBinding binding_noContentView = LayoutNoContentBinding.bind(noContentView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A SwipeRefreshLayout is looked up like the other children; it is required, so a layout
      // without it fails at this step.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.viewPaidViolationsButton;
      Button viewPaidViolationsButton = rootView.findViewById(id);
      if (viewPaidViolationsButton == null) {
        break missingId;
      }

      id = R.id.viewResolvedDisputesButton;
      Button viewResolvedDisputesButton = rootView.findViewById(id);
      if (viewResolvedDisputesButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast to RelativeLayout throws
      // ClassCastException if the root is another type.
      return new FragmentUnpaidTrafficViolationsBinding((RelativeLayout) rootView, actionsLayout,
          contentView, binding_errorView, binding_loadingView, binding_noContentView, recyclerView,
          swipeRefresh, viewPaidViolationsButton, viewResolvedDisputesButton);
    }
    // Turns the stored numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
