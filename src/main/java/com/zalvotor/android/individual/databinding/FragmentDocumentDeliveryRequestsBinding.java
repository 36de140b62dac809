/*
 * Binds the fragment_document_delivery_requests layout: a button, a list, a toolbar and three
 * included state layouts wrapped as binding objects. inflate builds the tree and passes its root
 * to bind, which resolves the six required ids in field order, stopping at the first missing one
 * with a NullPointerException that names it. All references are final and set once by the
 * constructor.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutNoContentBinding;
import com.zalvotor.android.individual.R;

public final class FragmentDocumentDeliveryRequestsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnRequestNewDelivery;

  /**
   * Typed as RecyclerView itself, not a scroll container, though it carries the contentView name.
   */
  @NonNull
  public final RecyclerView contentView;

  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final LayoutNoContentBinding noContentView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Performs no checks; bind is the path that guarantees each argument came from a successful
   * lookup.
   */
  public FragmentDocumentDeliveryRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRequestNewDelivery, @NonNull RecyclerView contentView,
      @NonNull LayoutErrorBinding errorView, @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull LayoutNoContentBinding noContentView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnRequestNewDelivery = btnRequestNewDelivery;
    this.contentView = contentView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.noContentView = noContentView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentDeliveryRequestsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the layout root gets no container-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentDeliveryRequestsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off here so the returned view is the layout root that bind expects rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_document_delivery_requests, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentDeliveryRequestsBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup; after a break it holds the id that produced null.
    int id;
    missingId: {
      id = R.id.btnRequestNewDelivery;
      Button btnRequestNewDelivery = rootView.findViewById(id);
      if (btnRequestNewDelivery == null) {
        break missingId;
      }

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
      // The included error layout is wrapped only after its view was found.
      LayoutErrorBinding errorViewBinding = LayoutErrorBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding loadingViewBinding = LayoutLoaderPrimaryBinding.bind(loadingView);

      id = R.id.noContentView;
      View noContentView = rootView.findViewById(id);
      if (noContentView == null) {
        break missingId;
      }
      LayoutNoContentBinding noContentViewBinding = LayoutNoContentBinding.bind(noContentView);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException here if the inflated root is not a ConstraintLayout.
      return new FragmentDocumentDeliveryRequestsBinding((ConstraintLayout) rootView,
          btnRequestNewDelivery, contentView, errorViewBinding, loadingViewBinding,
          noContentViewBinding, toolbar);
    }
    // Example: if btnRequestNewDelivery is absent, the very first lookup breaks, id is
    // R.id.btnRequestNewDelivery, and none of the later views are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
