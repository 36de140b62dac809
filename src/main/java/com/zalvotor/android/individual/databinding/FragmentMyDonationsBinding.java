/*
 * Holds direct references to the views of the fragment_my_donations layout, which has a
 * ConstraintLayout root. The views are two text views, amountDonatedTextView and
 * billsDonatedTextView, a LinearLayout content area, a toolbar, and included error and loading
 * layouts. inflate creates the tree and passes its root to bind. bind finds each view by id, wraps
 * the includes in their own bindings and builds the holder, or throws naming the first id it could
 * not find. The fields are final, and getRoot returns the root that bind received.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.zalvotor.android.individual.R;

public final class FragmentMyDonationsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountDonatedTextView;

  @NonNull
  public final TextView billsDonatedTextView;

  /**
   * Typed as LinearLayout, so the view under R.id.contentView in this layout must be a
   * LinearLayout or bind fails on the cast.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LayoutErrorBinding errorView;

  /**
   * Wraps the included loader layout; its children are reached through this binding, not through
   * fields here.
   */
  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentMyDonationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountDonatedTextView, @NonNull TextView billsDonatedTextView,
      @NonNull LinearLayout contentView, @NonNull LayoutErrorBinding errorView,
      @NonNull LayoutLoaderPrimaryBinding loadingView, @NonNull Toolbar toolbar) {
    // Stores the references as given without checks; bind ensures each was found before calling
    // this.
    this.rootView = rootView;
    this.amountDonatedTextView = amountDonatedTextView;
    this.billsDonatedTextView = billsDonatedTextView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDonationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDonationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_my_donations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDonationsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in alphabetical order of id name, and id keeps the last one tried, so with
    // billsDonatedTextView and toolbar both missing, billsDonatedTextView is reported.
    missingId: {
      id = R.id.amountDonatedTextView;
      TextView amountDonatedTextView = rootView.findViewById(id);
      if (amountDonatedTextView == null) {
        break missingId;
      }

      id = R.id.billsDonatedTextView;
      TextView billsDonatedTextView = rootView.findViewById(id);
      if (billsDonatedTextView == null) {
        break missingId;
      }

      id = R.id.contentView;
      // The result is cast at assignment, so a view of another class under this id throws
      // ClassCastException instead of breaking to the missing-view path.
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      // The nested bind resolves the include's children and may throw for its own missing views
      // before loadingView is checked.
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding binding_loadingView = LayoutLoaderPrimaryBinding.bind(loadingView);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast to ConstraintLayout here.
      return new FragmentMyDonationsBinding((ConstraintLayout) rootView, amountDonatedTextView,
          billsDonatedTextView, contentView, binding_errorView, binding_loadingView, toolbar);
    }
    // For a missing toolbar the message ends in ':id/toolbar', the package-qualified resource name
    // of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
