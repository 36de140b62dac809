/*
 * Binds the fragment_services_preferences layout. It exposes the root ConstraintLayout, a
 * NestedScrollView, a header text view, a RecyclerView, a save button and a toolbar. It also
 * exposes three included layouts (error, loader and no-content), each held as its own binding
 * class. inflate builds the tree and hands the root to bind. bind looks up each child by ID in a
 * fixed order and wraps the three included views with their own bind calls before passing
 * everything to the constructor. Every field is final, so a binding is fixed to the tree it came
 * from.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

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

public final class FragmentServicesPreferencesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  /**
   * A nested binding made from the view found under R.id.noContentView; the no-content layout's
   * parts are reached through it rather than through a raw View.
   */
  @NonNull
  public final LayoutNoContentBinding noContentView;

  @NonNull
  public final RecyclerView preferencesRecyclerView;

  @NonNull
  public final Button savePreferencesButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * errorView, loadingView and noContentView take binding objects, while every other parameter
   * takes a view. Passing the raw views that bind found would not compile.
   */
  public FragmentServicesPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView contentView, @NonNull LayoutErrorBinding errorView,
      @NonNull TextView headerTextView, @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull LayoutNoContentBinding noContentView,
      @NonNull RecyclerView preferencesRecyclerView, @NonNull Button savePreferencesButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.headerTextView = headerTextView;
    this.loadingView = loadingView;
    this.noContentView = noContentView;
    this.preferencesRecyclerView = preferencesRecyclerView;
    this.savePreferencesButton = savePreferencesButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so nothing supplies parent-built layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent is used only for layout parameters, and addView
    // attaches when requested. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_services_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesPreferencesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is assigned before every lookup, so a break leaves it naming the missing view. For
    // example, if contentView and errorView are found but headerTextView is not, headerTextView's
    // resource name goes into the message, and nothing after it is searched for.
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
      // Each included view is wrapped as soon as it is found. If one of these bind calls throws,
      // the later lookups are skipped and this method's own missing-view message is not built.
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      id = R.id.headerTextView;
      TextView headerTextView = rootView.findViewById(id);
      if (headerTextView == null) {
        break missingId;
      }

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

      id = R.id.preferencesRecyclerView;
      RecyclerView preferencesRecyclerView = rootView.findViewById(id);
      if (preferencesRecyclerView == null) {
        break missingId;
      }

      id = R.id.savePreferencesButton;
      Button savePreferencesButton = rootView.findViewById(id);
      if (savePreferencesButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type passes all eight lookups
      // and then throws ClassCastException here.
      return new FragmentServicesPreferencesBinding((ConstraintLayout) rootView, contentView,
          binding_errorView, headerTextView, binding_loadingView, binding_noContentView,
          preferencesRecyclerView, savePreferencesButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
