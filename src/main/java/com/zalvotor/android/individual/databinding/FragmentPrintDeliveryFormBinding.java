/*
 * Binds the print-delivery-form layout: a LinearLayout root whose tree contains an included error
 * layout, an included bubble loader and a toolbar. bind finds each include's root by id and wraps
 * it in its nested binding before looking up the toolbar, so the constructor only stores finished
 * objects. A missing id ends binding with an exception naming it.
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

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBubbleBinding;
import com.zalvotor.android.individual.R;

public final class FragmentPrintDeliveryFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding loadingView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentPrintDeliveryFormBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutErrorBinding errorView, @NonNull LayoutLoaderPrimaryBubbleBinding loadingView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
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
  public static FragmentPrintDeliveryFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off and attaches the root by addView only when attachToParent is
   * true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentPrintDeliveryFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_print_delivery_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintDeliveryFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.errorView;
      // Only the include's root is checked here; its inner views are bound by
      // LayoutErrorBinding.bind, whose exceptions propagate unchanged.
      View errorViewRoot = rootView.findViewById(id);
      if (errorViewRoot == null) {
        break missingId;
      }
      LayoutErrorBinding errorView = LayoutErrorBinding.bind(errorViewRoot);

      id = R.id.loadingView;
      View loadingViewRoot = rootView.findViewById(id);
      if (loadingViewRoot == null) {
        break missingId;
      }
      // Wrapped by the bubble loader binding, unlike the pick-time-slot binding, which uses
      // LayoutLoaderPrimaryBinding for its loader.
      LayoutLoaderPrimaryBubbleBinding loadingView = LayoutLoaderPrimaryBubbleBinding.bind(loadingViewRoot);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root has another type; the null
      // checks above do not catch that.
      return new FragmentPrintDeliveryFormBinding((LinearLayout) rootView, errorView, loadingView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
