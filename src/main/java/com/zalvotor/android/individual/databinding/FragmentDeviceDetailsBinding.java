/*
 * Binds fragment_device_details, whose required views include a delete Button, a RecyclerView, a
 * toolbar and three included layouts: an error view, a primary loader and a primary loader bubble,
 * each stored as its own binding. inflate creates the view tree and defers to bind, which performs
 * seven lookups in a fixed order. bind either returns a complete object or throws naming the first
 * missing ID. The root and contentView are both ConstraintLayouts but are separate fields found in
 * different ways: the root by cast and contentView by ID.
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
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBubbleBinding;
import com.zalvotor.android.individual.R;

public final class FragmentDeviceDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final LayoutErrorBinding errorView;

  /**
   * Two loader includes are kept, this bubble one and loadingView, and both are required; if
   * either is removed from the layout, bind throws.
   */
  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding loadingBubbleView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentDeviceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull Button deleteButton,
      @NonNull LayoutErrorBinding errorView, @NonNull LayoutLoaderPrimaryBubbleBinding loadingBubbleView,
      @NonNull LayoutLoaderPrimaryBinding loadingView, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.deleteButton = deleteButton;
    this.errorView = errorView;
    this.loadingBubbleView = loadingBubbleView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when the view needs layout parameters from a parent; attachToParent only
   * decides whether addView is called afterwards.
   */
  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // The view is matched by ID and assigned as a Button, so the view with this ID in the layout
      // must be a Button or a subclass, or the assignment fails with a ClassCastException.
      id = R.id.deleteButton;
      Button deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      id = R.id.loadingBubbleView;
      View loadingBubbleView = rootView.findViewById(id);
      if (loadingBubbleView == null) {
        break missingId;
      }
      // Each include's binding is created right after its view is found, before the later lookups
      // run. If a later view is missing, the nested bindings already built are discarded when the
      // exception is thrown.
      LayoutLoaderPrimaryBubbleBinding binding_loadingBubbleView = LayoutLoaderPrimaryBubbleBinding.bind(loadingBubbleView);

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

      // Argument order matches the constructor, in which loadingBubbleView comes before
      // loadingView; the root cast must also succeed as a ConstraintLayout.
      return new FragmentDeviceDetailsBinding((ConstraintLayout) rootView, contentView, deleteButton,
          binding_errorView, binding_loadingBubbleView, binding_loadingView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
