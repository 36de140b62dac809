/*
 * Binds the fragment_disputes_history layout into final fields for a scroll container, a list, a
 * toolbar and three included state layouts, the latter wrapped in their own binding objects.
 * inflate builds the tree and calls bind, which looks up the six required ids in field order and
 * throws on the first one it cannot find, so callers get either a complete instance or an
 * exception.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutNoContentBinding;
import com.zalvotor.android.individual.R;

public final class FragmentDisputesHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A NestedScrollView from androidx, looked up on its own and distinct from recyclerView.
   */
  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  /**
   * Binding object for the included no-content layout rather than a View, like errorView and
   * loadingView.
   */
  @NonNull
  public final LayoutNoContentBinding noContentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentDisputesHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView contentView, @NonNull LayoutErrorBinding errorView,
      @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull LayoutNoContentBinding noContentView, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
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
  public static FragmentDisputesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies LayoutParams for the layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisputesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so bind always receives the layout's own root, which the
    // inflater would not return if it attached itself.
    View root = inflater.inflate(R.layout.fragment_disputes_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisputesHistoryBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.contentView;
      NestedScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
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
      // Wrapped only once the null check passed, so the nested bind never sees null.
      LayoutNoContentBinding noContentViewBinding = LayoutNoContentBinding.bind(noContentView);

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

      // Cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentDisputesHistoryBinding((ConstraintLayout) rootView, contentView,
          errorViewBinding, loadingViewBinding, noContentViewBinding, recyclerView, toolbar);
    }
    // Only a break reaches here; for instance, a layout lacking noContentView stops after
    // loadingView and reports the resource name of R.id.noContentView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
