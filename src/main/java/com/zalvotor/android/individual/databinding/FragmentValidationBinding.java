/*
 * Gives typed access to a screen with a toolbar, a content FrameLayout and included loading and
 * error panels under a LinearLayout root. The inflate methods build the tree from the
 * fragment_validation layout and pass it to bind, which resolves four children by id and wraps the
 * two included panels in their bindings. errorParentLayout is taken from the root rather than from
 * a lookup. All fields are final and set once by the constructor.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.zalvotor.android.individual.R;

public final class FragmentValidationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  /**
   * Holds the same object as rootView when built through bind, so changes made through either
   * field affect the one root layout.
   */
  @NonNull
  public final LinearLayout errorParentLayout;

  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentValidationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentView, @NonNull LinearLayout errorParentLayout,
      @NonNull LayoutErrorBinding errorView, @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.errorParentLayout = errorParentLayout;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; placement of getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens below only when asked, and then parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so a break reports the missing view. errorParentLayout needs
      // no lookup and never changes id, so it can never be the id in the message.
      id = R.id.contentView;
      FrameLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // The root layout itself is the error parent layout
      LinearLayout errorParentLayout = (LinearLayout) rootView;

      id = R.id.errorView;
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast twice, for rootView and for errorParentLayout; a root that is not a
      // LinearLayout throws ClassCastException at the earlier cast.
      return new FragmentValidationBinding((LinearLayout) rootView, contentView, errorParentLayout,
          binding_errorView, binding_loadingView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
