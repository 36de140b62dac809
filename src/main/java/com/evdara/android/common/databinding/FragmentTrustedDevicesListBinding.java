/*
 * Wraps the fragment_trusted_devices_list layout, whose root is a ConstraintLayout. Four of its
 * eight child references are bindings of included layouts: two loaders, an error layout and a
 * no-content layout. Each one is built by calling that layout's own bind on the view found under
 * its include ID, and the other four are plain views. inflate creates the tree, and bind resolves
 * and checks every reference before the object exists.
 */
package com.evdara.android.common.databinding;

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

import com.evdara.android.common.R;

public final class FragmentTrustedDevicesListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button addCurrentDevice;

  /**
   * bubbleLoadingView and loadingView are bindings of two different loader layouts, each reached
   * through its own ID.
   */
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

  /**
   * Takes the four included-layout bindings already built, not their root views; bind is what
   * creates them.
   */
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
    return rootView;
  }

  @NonNull
  public static FragmentTrustedDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrustedDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the layout's root, not the parent; attaching
    // happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_trusted_devices_list, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrustedDevicesListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // On any failed lookup the break skips the return and lands on the error path with id still
    // naming the absent view.
    missingId: {
      id = R.id.addCurrentDevice;
      Button addCurrentDevice = rootView.findViewById(id);
      if (addCurrentDevice == null) {
        break missingId;
      }

      id = R.id.bubbleLoadingView;
      // Found as a plain View because the ID belongs to the included layout's root; the typed
      // binding is made from it on the next line.
      View bubbleLoadingView = rootView.findViewById(id);
      if (bubbleLoadingView == null) {
        break missingId;
      }
      // The sub-binding is built right after its view is found and before the remaining lookups
      // run; errorView, loadingView and noContentView follow the same pattern.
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

      // Casting the root throws ClassCastException if the layout's top element is not a
      // ConstraintLayout; this runs only after all seven lookups succeed.
      return new FragmentTrustedDevicesListBinding((ConstraintLayout) rootView, addCurrentDevice,
          binding_bubbleLoadingView, contentView, binding_errorView, binding_loadingView,
          binding_noContentView, recyclerView, toolbar);
    }
    // A missing recyclerView, for example, is reported as the message prefix followed by a
    // package-qualified name ending in ":id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
