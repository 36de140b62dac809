/*
 * Binds the fragment_appointments_list layout. It exposes a book-appointment button in a bottom
 * container, a RecyclerView, a SwipeRefreshLayout, a toolbar, and three included layouts for
 * error, loading and no-content, each wrapped in its own binding. inflate produces the root and
 * hands it to bind, which checks eight children in a fixed order, wraps the includes as it goes,
 * and throws naming the first missing id.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutNoContentBinding;
import com.zalvotor.android.individual.R;

public final class FragmentAppointmentsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button bookNewAppointmentButton;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RecyclerView contentView;

  /**
   * errorView, loadingView and noContentView hold bindings, not views; each included view itself
   * is that binding's getRoot.
   */
  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final LayoutNoContentBinding noContentView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  public FragmentAppointmentsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bookNewAppointmentButton, @NonNull LinearLayout bottomContainer,
      @NonNull RecyclerView contentView, @NonNull LayoutErrorBinding errorView,
      @NonNull LayoutLoaderPrimaryBinding loadingView, @NonNull LayoutNoContentBinding noContentView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bookNewAppointmentButton = bookNewAppointmentButton;
    this.bottomContainer = bottomContainer;
    this.contentView = contentView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.noContentView = noContentView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while attaching false still lets the inflater build LayoutParams suited to
   * parent, so the root keeps its XML layout_ sizes when added. parent must be non-null if
   * attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static FragmentAppointmentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_appointments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bookNewAppointmentButton;
      Button bookNewAppointmentButton = (Button) rootView.findViewById(id);
      if (bookNewAppointmentButton == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = (LinearLayout) rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.contentView;
      RecyclerView contentView = (RecyclerView) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // The three includes are looked up as plain View and then wrapped, so their children are
      // reached through the nested bindings rather than through lookups in this method.
      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      // Each nested bind runs as soon as its view is found, before later lookups; if a later view
      // is missing, the nested bindings already made are simply dropped.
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
      LayoutNoContentBinding binding_noContentView = LayoutNoContentBinding.bind(noContentView);

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eight ids resolved; rootView is cast to ConstraintLayout here,
      // last, so a mismatched root type throws ClassCastException instead of the missing-view
      // message.
      return new FragmentAppointmentsListBinding((ConstraintLayout) rootView,
          bookNewAppointmentButton, bottomContainer, contentView, binding_errorView,
          binding_loadingView, binding_noContentView, swipeRefresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
