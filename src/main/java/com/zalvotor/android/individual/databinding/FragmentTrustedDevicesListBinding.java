/*
 * Gives typed access to a screen built from a toolbar, a RecyclerView, a Button, a content
 * FrameLayout and four included panels: a full loader, a bubble loader, an error panel and an
 * empty panel with retry. The inflate methods create the tree from the
 * fragment_trusted_devices_list layout and hand it to bind. bind finds all eight children by id,
 * wraps each included panel in its own binding type, and then constructs the instance. Fields are
 * final and set only by the constructor, so one instance pins one fixed set of view references.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBubbleBinding;
import com.evdara.android.common.databinding.LayoutNoContentWithRetryBinding;
import com.zalvotor.android.individual.R;

public final class FragmentTrustedDevicesListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button addCurrentDevice;

  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding bubbleLoadingView;

  @NonNull
  public final FrameLayout contentView;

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

  public FragmentTrustedDevicesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addCurrentDevice, @NonNull LayoutLoaderPrimaryBubbleBinding bubbleLoadingView,
      @NonNull FrameLayout contentView, @NonNull LayoutErrorBinding errorView,
      @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull LayoutNoContentWithRetryBinding noContentView, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addCurrentDevice = addCurrentDevice;
    this.bubbleLoadingView = bubbleLoadingView;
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
    // Returns the ConstraintLayout that bind received, narrowing the plain View type that
    // ViewBinding declares for this method.
    return rootView;
  }

  @NonNull
  public static FragmentTrustedDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the returned root has no
    // container-specific layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrustedDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it is done by the explicit addView below only when
    // asked. If attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_trusted_devices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrustedDevicesListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is written before every lookup so a break leaves it holding the first absent view.
      // For example, if both addCurrentDevice and toolbar are missing, the exception names
      // addCurrentDevice because it is checked first.
      id = R.id.addCurrentDevice;
      Button addCurrentDevice = rootView.findViewById(id);
      if (addCurrentDevice == null) {
        break missingId;
      }

      id = R.id.bubbleLoadingView;
      // Included panels are fetched as plain View and passed to their binding's bind only after
      // the null check, so those bind calls are never handed null.
      View bubbleLoadingView = rootView.findViewById(id);
      if (bubbleLoadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBubbleBinding binding_bubbleLoadingView = LayoutLoaderPrimaryBubbleBinding.bind(bubbleLoadingView);

      id = R.id.contentView;
      FrameLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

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

      id = R.id.noContentView;
      View noContentView = rootView.findViewById(id);
      if (noContentView == null) {
        break missingId;
      }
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

      // The root cast runs last, after all eight lookups succeeded, and throws ClassCastException
      // if the layout's root is some other view type.
      return new FragmentTrustedDevicesListBinding((ConstraintLayout) rootView, addCurrentDevice,
          binding_bubbleLoadingView, contentView, binding_errorView, binding_loadingView,
          binding_noContentView, recyclerView, toolbar);
    }
    // Reached only when a lookup returned null. The message carries the full resource name, for
    // example "com.zalvotor.android.individual:id/addCurrentDevice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
