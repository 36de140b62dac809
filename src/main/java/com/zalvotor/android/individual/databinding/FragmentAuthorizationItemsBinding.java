/*
 * Binds the fragment_authorization_items layout: a FrameLayout content container, a RecyclerView,
 * an issue-new-authorization button, and two included layouts for the error and no-content cases
 * held as nested bindings. Inflating hands the root to bind, which checks five children by id in
 * order and throws naming the first one missing.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.zalvotor.android.individual.R;

public final class FragmentAuthorizationItemsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final Button issueNewAuthorizationButton;

  /**
   * Typed as LayoutNoAuthorizationsNoButtonBinding, a binding class in this same package, so its
   * fields follow that layout.
   */
  @NonNull
  public final LayoutNoAuthorizationsNoButtonBinding noContentView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentAuthorizationItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentView, @NonNull LayoutErrorBinding errorView,
      @NonNull Button issueNewAuthorizationButton,
      @NonNull LayoutNoAuthorizationsNoButtonBinding noContentView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.issueNewAuthorizationButton = issueNewAuthorizationButton;
    this.noContentView = noContentView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorizationItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from inflation; the container it is later
    // added to supplies defaults through addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorizationItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_authorization_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorizationItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentView;
      FrameLayout contentView = (FrameLayout) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      // The error and no-content includes are each found as a plain View and then wrapped by their
      // binding's bind before the next lookup.
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      id = R.id.issueNewAuthorizationButton;
      Button issueNewAuthorizationButton = (Button) rootView.findViewById(id);
      if (issueNewAuthorizationButton == null) {
        break missingId;
      }

      id = R.id.noContentView;
      View noContentView = rootView.findViewById(id);
      if (noContentView == null) {
        break missingId;
      }
      LayoutNoAuthorizationsNoButtonBinding binding_noContentView = LayoutNoAuthorizationsNoButtonBinding.bind(noContentView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root's ConstraintLayout cast is the last
      // step that can fail.
      return new FragmentAuthorizationItemsBinding((ConstraintLayout) rootView, contentView,
          binding_errorView, issueNewAuthorizationButton, binding_noContentView, recyclerView);
    }
    // id still holds the id from the lookup that broke out, so getResourceName reports that view;
    // a missing no-content include gives a message ending in :id/noContentView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
