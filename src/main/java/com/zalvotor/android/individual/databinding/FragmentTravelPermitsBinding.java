/*
 * Inflates or wraps the fragment_travel_permits layout, a LinearLayout root holding a toolbar and
 * an included no-content layout. inflate passes the new tree to bind. bind looks up noContentView
 * first and toolbar second, and builds the object only when both exist.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutNoContentBinding;
import com.zalvotor.android.individual.R;

public final class FragmentTravelPermitsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding of the included no-content layout, made by LayoutNoContentBinding.bind from the view
   * under R.id.noContentView.
   */
  @NonNull
  public final LayoutNoContentBinding noContentView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentTravelPermitsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoContentBinding noContentView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.noContentView = noContentView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelPermitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelPermitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the root is added to parent below only on request, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_travel_permits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelPermitsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // If both children are missing, the exception names noContentView, because it is checked
      // first.
      id = R.id.noContentView;
      View noContentView = rootView.findViewById(id);
      if (noContentView == null) {
        break missingId;
      }
      LayoutNoContentBinding binding_noContentView = LayoutNoContentBinding.bind(noContentView);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentTravelPermitsBinding((LinearLayout) rootView, binding_noContentView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
