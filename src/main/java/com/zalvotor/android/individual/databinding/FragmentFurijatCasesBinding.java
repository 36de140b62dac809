/*
 * Wraps the fragment_furijat_cases layout: a ConstraintLayout root with a toolbar, a
 * NestedScrollView content area, a RecyclerView, a bill-number hint row, and three sub-layouts for
 * the error, loading and no-content states. inflate builds the tree and delegates to bind. bind
 * resolves the views by id in a fixed order, turns each of the three sub-layout roots into its own
 * nested binding, and throws a NullPointerException naming the first id it cannot find. Only fully
 * resolved trees reach the constructor.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutNoContentWithRetryBinding;
import com.zalvotor.android.individual.R;

public final class FragmentFurijatCasesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout billNumberHintLinearLayout;

  @NonNull
  public final NestedScrollView contentView;

  /**
   * Holds the nested binding of the error sub-layout rather than a raw view; callers reach its
   * root view through that binding's getRoot.
   */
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

  public FragmentFurijatCasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout billNumberHintLinearLayout, @NonNull NestedScrollView contentView,
      @NonNull LayoutErrorBinding errorView, @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull LayoutNoContentWithRetryBinding noContentView, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.billNumberHintLinearLayout = billNumberHintLinearLayout;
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
  public static FragmentFurijatCasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFurijatCasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, but it still takes layout params from a non-null
    // parent. Attaching is done below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_furijat_cases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFurijatCasesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that failed. The
    // resource-name message after the block depends on this.
    missingId: {
      id = R.id.billNumberHintLinearLayout;
      LinearLayout billNumberHintLinearLayout = rootView.findViewById(id);
      if (billNumberHintLinearLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      NestedScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      // The sub-layout roots are first found as plain Views and null-checked. Only a found view
      // reaches the nested bind call that follows, which builds the LayoutErrorBinding from it.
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
      // The nested bindings are built as each view is found. If a later lookup such as
      // recyclerView fails, the bindings already built are dropped along with the rest.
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

      // The cast requires rootView to be the ConstraintLayout at the top of
      // fragment_furijat_cases; any other type throws ClassCastException here.
      return new FragmentFurijatCasesBinding((ConstraintLayout) rootView,
          billNumberHintLinearLayout, contentView, binding_errorView, binding_loadingView,
          binding_noContentView, recyclerView, toolbar);
    }
    // Turns the numeric id into its resource name, so the message names the missing view rather
    // than printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
