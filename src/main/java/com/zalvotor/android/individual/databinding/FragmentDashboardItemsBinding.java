/*
 * Binds the fragment_dashboard_items layout: a content FrameLayout and a RecyclerView, plus three
 * included layouts for the error, loading and empty states, each exposed as its own binding
 * object. inflate inflates the layout and passes the root to bind, and bind can also take an
 * existing root. The lookups run in a fixed order, and the first absent ID ends the search with an
 * exception that names it.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderBinding;
import com.evdara.android.common.databinding.LayoutNoContentBinding;
import com.zalvotor.android.individual.R;

public final class FragmentDashboardItemsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  /**
   * Holds the binding built from the included error layout rather than the raw View, so callers
   * reach that layout through the binding.
   */
  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final LayoutLoaderBinding loadingView;

  @NonNull
  public final LayoutNoContentBinding noContentView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentDashboardItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentView, @NonNull LayoutErrorBinding errorView,
      @NonNull LayoutLoaderBinding loadingView, @NonNull LayoutNoContentBinding noContentView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.noContentView = noContentView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the layout itself; attaching happens only through the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dashboard_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentView;
      FrameLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Included layouts are looked up as plain Views by the include's ID and then passed to their
      // own bind method. The null check runs first, so the nested bind is only ever called with a
      // view that was found.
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
      LayoutLoaderBinding binding_loadingView = LayoutLoaderBinding.bind(loadingView);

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

      // Reached only when all five lookups succeed. The cast requires the root of
      // fragment_dashboard_items to be a ConstraintLayout; otherwise a ClassCastException is
      // thrown.
      return new FragmentDashboardItemsBinding((ConstraintLayout) rootView, contentView,
          binding_errorView, binding_loadingView, binding_noContentView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
