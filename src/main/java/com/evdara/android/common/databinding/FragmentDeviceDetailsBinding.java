/*
 * Holds direct references to the views of the device details layout: a content container, a delete
 * button, a list, a toolbar, and bindings for three included error and loading sub-layouts. Both
 * inflate methods lead into bind, which resolves every child by ID once. For each included
 * sub-layout, bind finds only its root view and hands it to that sub-layout's own bind. A missing
 * view inside a sub-layout is therefore reported by that binding rather than by this class.
 */
package com.evdara.android.common.databinding;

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

import com.evdara.android.common.R;

public final class FragmentDeviceDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final Button deleteButton;

  /**
   * A binding object for an included sub-layout, not a plain view; the views inside it are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding loadingBubbleView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentDeviceDetailsBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentView, @NonNull Button deleteButton,
      @NonNull LayoutErrorBinding errorView,
      @NonNull LayoutLoaderPrimaryBubbleBinding loadingBubbleView,
      @NonNull LayoutLoaderPrimaryBinding loadingView, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done with addView, so bind receives the
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_device_details, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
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

      id = R.id.deleteButton;
      Button deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Looked up as a plain View because only the included layout's root is needed here;
      // LayoutErrorBinding.bind then resolves that layout's children and may throw its own
      // missing-view error.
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

      // Reached only after all seven lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentDeviceDetailsBinding((ConstraintLayout) rootView, contentView, deleteButton,
          binding_errorView, binding_loadingBubbleView, binding_loadingView, recyclerView, toolbar);
    }
    // id still holds the ID whose lookup failed. For example, if contentView is present but
    // deleteButton is absent, the message names deleteButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
