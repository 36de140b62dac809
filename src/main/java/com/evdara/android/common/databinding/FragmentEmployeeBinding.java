/*
 * Gives the employee screen typed, final references to every view it uses in the employee layout.
 * These include a coordinator-layout root, picture and text views, scrolling and refresh
 * containers, a list, a floating action button, toolbar views, and three nested bindings for
 * included loading and error sub-layouts. An instance comes from inflate, which builds the view
 * tree and then calls bind, or from bind directly on an existing tree. bind resolves all eighteen
 * child IDs once in a fixed order, and the constructor only stores them, so the fields never query
 * the hierarchy again.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenrenex.common.widget.ToolbarBackgroundWrapperView;

public final class FragmentEmployeeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  /**
   * A separate view from bubbleLoadingView: this is the FrameLayout found under its own ID, while
   * bubbleLoadingView wraps an included sub-layout found under another ID.
   */
  @NonNull
  public final FrameLayout bubbleLoadingContainer;

  /**
   * A nested binding; the bubble loader's inner views are reached through its fields, not through
   * this class.
   */
  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding bubbleLoadingView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final FrameLayout employeePictureContainer;

  @NonNull
  public final ImageView employeePictureImageView;

  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final TextView idTextView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView occupationTextView;

  @NonNull
  public final ImageView patternImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarBackgroundWrapperView toolbarWrapperView;

  @NonNull
  public final LinearLayout userInfoLayout;

  /**
   * Only stores references and checks none of them, so an instance built here directly lacks the
   * guarantee that bind provides.
   */
  public FragmentEmployeeBinding(@NonNull CoordinatorLayout root,
      @NonNull FrameLayout bubbleLoadingContainer,
      @NonNull LayoutLoaderPrimaryBubbleBinding bubbleLoadingView,
      @NonNull FrameLayout contentView, @NonNull FrameLayout employeePictureContainer,
      @NonNull ImageView employeePictureImageView, @NonNull LayoutErrorBinding errorView,
      @NonNull FloatingActionButton floatingActionButton, @NonNull TextView idTextView,
      @NonNull LayoutLoaderPrimaryBinding loadingView, @NonNull TextView nameTextView,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView occupationTextView,
      @NonNull ImageView patternImageView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull ToolbarBackgroundWrapperView toolbarWrapperView, @NonNull LinearLayout userInfoLayout) {
    this.root = root;
    this.bubbleLoadingContainer = bubbleLoadingContainer;
    this.bubbleLoadingView = bubbleLoadingView;
    this.contentView = contentView;
    this.employeePictureContainer = employeePictureContainer;
    this.employeePictureImageView = employeePictureImageView;
    this.errorView = errorView;
    this.floatingActionButton = floatingActionButton;
    this.idTextView = idTextView;
    this.loadingView = loadingView;
    this.nameTextView = nameTextView;
    this.nestedScrollView = nestedScrollView;
    this.occupationTextView = occupationTextView;
    this.patternImageView = patternImageView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarWrapperView = toolbarWrapperView;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container until something
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the coordinator root itself; with true it would
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_employee, parent, false);
    // parent must be non-null here, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    // Any break jumps past the return to the error code below, so lookups stop at the first
    // missing view.
    missingId: {
      id = R.id.bubbleLoadingContainer;
      FrameLayout bubbleLoadingContainer = rootView.findViewById(id);
      if (bubbleLoadingContainer == null) {
        break missingId;
      }

      id = R.id.bubbleLoadingView;
      // Only the included layout's root is fetched here; LayoutLoaderPrimaryBubbleBinding.bind
      // then resolves that layout's own children, and a failure there throws from that call
      // instead of reaching the message below.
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

      id = R.id.employeePictureContainer;
      FrameLayout employeePictureContainer = rootView.findViewById(id);
      if (employeePictureContainer == null) {
        break missingId;
      }

      id = R.id.employeePictureImageView;
      ImageView employeePictureImageView = rootView.findViewById(id);
      if (employeePictureImageView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      // Built right after its root is found, so an incomplete error sub-layout is rejected before
      // the remaining lookups in this method run.
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = rootView.findViewById(id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.idTextView;
      TextView idTextView = rootView.findViewById(id);
      if (idTextView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding binding_loadingView = LayoutLoaderPrimaryBinding.bind(loadingView);

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.occupationTextView;
      TextView occupationTextView = rootView.findViewById(id);
      if (occupationTextView == null) {
        break missingId;
      }

      id = R.id.patternImageView;
      ImageView patternImageView = rootView.findViewById(id);
      if (patternImageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarWrapperView;
      ToolbarBackgroundWrapperView toolbarWrapperView = rootView.findViewById(id);
      if (toolbarWrapperView == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      LinearLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // All eighteen lookups succeeded. The cast throws ClassCastException if the view given to
      // bind is not a CoordinatorLayout, for example when bind is called on a child view instead
      // of the layout root.
      return new FragmentEmployeeBinding((CoordinatorLayout) rootView, bubbleLoadingContainer,
          binding_bubbleLoadingView, contentView, employeePictureContainer, employeePictureImageView,
          binding_errorView, floatingActionButton, idTextView, binding_loadingView, nameTextView,
          nestedScrollView, occupationTextView, patternImageView, recyclerView, swipeRefresh,
          toolbar, toolbarWrapperView, userInfoLayout);
    }
    // Example: if toolbarWrapperView is absent but every earlier view exists, id holds
    // R.id.toolbarWrapperView, and getResourceName gives its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means any binding a caller receives has every field
    // filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
