/*
 * Binds the Qabul attachments layout: a ConstraintLayout root whose tree contains a text view, a
 * NestedScrollView, an included bubble loader, a RecyclerView and a toolbar. bind looks them up by
 * id in that order, wrapping the loader include in its own binding, and throws naming the first id
 * not found. The fields give callers separate handles for the scroll area, loader and list; this
 * class shows or hides none of them.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutLoaderPrimaryBubbleBinding;
import com.zalvotor.android.individual.R;

public final class FragmentQabulAttachmentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTextView;

  /**
   * The lookup casts to NestedScrollView on assignment, so a different widget under this id throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding loadingView;

  /**
   * This binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentQabulAttachmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTextView, @NonNull NestedScrollView contentView,
      @NonNull LayoutLoaderPrimaryBubbleBinding loadingView, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.contentView = contentView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQabulAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQabulAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off; the root is attached below only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_qabul_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQabulAttachmentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.contentTextView;
      TextView contentTextView = rootView.findViewById(id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.contentView;
      NestedScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Only the include's root is checked; its children are bound by
      // LayoutLoaderPrimaryBubbleBinding.bind, whose exceptions propagate unchanged.
      View loadingViewRoot = rootView.findViewById(id);
      if (loadingViewRoot == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBubbleBinding loadingView = LayoutLoaderPrimaryBubbleBinding.bind(loadingViewRoot);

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

      // The root cast throws ClassCastException for a root that is not a ConstraintLayout,
      // separate from the missing-view path.
      return new FragmentQabulAttachmentsBinding((ConstraintLayout) rootView, contentTextView,
          contentView, loadingView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
