/*
 * Wraps the fragment_labour_importation_details layout: a LinearLayout root with a toolbar, a
 * FrameLayout content area, a RecyclerView, and error and loading sub-layouts held as nested
 * bindings. inflate produces the tree and hands it to bind. bind resolves five ids in a fixed
 * order and throws a NullPointerException naming the first it cannot find, so an instance only
 * exists when every view is present.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.zalvotor.android.individual.R;

public final class FragmentLabourImportationDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  /**
   * Stored as the nested error binding rather than the raw view, so its root view is obtained
   * through getRoot.
   */
  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentLabourImportationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentView, @NonNull LayoutErrorBinding errorView,
      @NonNull LayoutLoaderPrimaryBinding loadingView, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabourImportationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabourImportationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not told to attach, but a non-null parent still provides layout params.
    // Attaching happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_labour_importation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabourImportationDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves the missing view's id for the report
    // after the block. If errorView and toolbar are both absent, only errorView is named.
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
      // The error and loading roots are each null-checked as plain Views before being wrapped in
      // their nested bindings, so each bind call only receives a found view.
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding binding_loadingView = LayoutLoaderPrimaryBinding.bind(loadingView);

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

      // The cast needs rootView to be the LinearLayout at the top of this layout, or it throws
      // ClassCastException.
      return new FragmentLabourImportationDetailsBinding((LinearLayout) rootView, contentView,
          binding_errorView, binding_loadingView, recyclerView, toolbar);
    }
    // The id is mapped to its resource name so the message shows which view was missing rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
