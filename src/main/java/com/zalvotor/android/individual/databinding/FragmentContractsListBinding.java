/*
 * Gives typed access to the fragment_contracts_list layout under a ConstraintLayout root: a
 * toolbar, a list, a content frame and three included layouts for error, loading and an empty
 * state with retry. inflate builds the tree from an inflater and hands its root to bind, and bind
 * can also take a root inflated elsewhere. bind looks up six ids in order, wraps the three
 * includes in their own bindings, and throws a NullPointerException naming the first missing id.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutNoContentWithRetryBinding;
import com.zalvotor.android.individual.R;

public final class FragmentContractsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final LayoutNoContentWithRetryBinding noContentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentContractsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentView, @NonNull LayoutErrorBinding errorView,
      @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull LayoutNoContentWithRetryBinding noContentView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.noContentView = noContentView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; a given parent only shapes the root's layout params, and
    // requesting attachment needs parent to be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_contracts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before every lookup, so after a break it names the view whose check
    // failed; with only noContentView missing, contentView, errorView and loadingView pass first
    // and noContentView is reported.
    missingId: {
      id = R.id.contentView;
      FrameLayout contentView = rootView.findViewById(id);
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
      // The found include root is handed to its binding's bind, and only the resulting binding
      // reaches the constructor.
      LayoutNoContentWithRetryBinding binding_noContentView = LayoutNoContentWithRetryBinding.bind(noContentView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout; another class throws ClassCastException here
      // after every lookup succeeded.
      return new FragmentContractsListBinding((ConstraintLayout) rootView, contentView,
          binding_errorView, binding_loadingView, binding_noContentView, recyclerView, toolbar);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
