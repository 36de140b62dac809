/*
 * Holds direct references to the views of the fragment_labour_importations layout, so callers can
 * reach them without repeated lookups. A caller gets an instance from inflate, which inflates the
 * layout and passes its root to bind, or calls bind on a tree that is already inflated. bind
 * resolves every child by id and wraps the three included layouts in their own binding objects.
 * Only after all lookups succeed does it call the constructor, which stores the references in
 * final fields, and getRoot returns the same ConstraintLayout that bind received.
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

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutNoContentBinding;
import com.zalvotor.android.individual.R;

public final class FragmentLabourImportationsBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to ConstraintLayout, so a layout with a
   * different root class fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountDepositTextView;

  @NonNull
  public final NestedScrollView contentView;

  /**
   * errorView, loadingView and noContentView hold binding objects rather than views: bind finds
   * each include's root by its id and wraps it, so that include's children are reached through
   * these objects.
   */
  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final LayoutNoContentBinding noContentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalFollowUpTextView;

  @NonNull
  public final TextView totalVisasRequestedTextView;

  @NonNull
  public final TextView underInvestigationByMofaTextView;

  public FragmentLabourImportationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountDepositTextView, @NonNull NestedScrollView contentView,
      @NonNull LayoutErrorBinding errorView, @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull LayoutNoContentBinding noContentView, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView totalFollowUpTextView,
      @NonNull TextView totalVisasRequestedTextView,
      @NonNull TextView underInvestigationByMofaTextView) {
    // The @NonNull annotations perform no runtime check here; bind is the path that ensures each
    // argument was actually found.
    this.rootView = rootView;
    this.amountDepositTextView = amountDepositTextView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.noContentView = noContentView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.totalFollowUpTextView = totalFollowUpTextView;
    this.totalVisasRequestedTextView = totalVisasRequestedTextView;
    this.underInvestigationByMofaTextView = underInvestigationByMofaTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabourImportationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are not resolved against any container
    // and the result is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabourImportationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root that bind
    // needs, while a given parent still supplies layout parameters; when attachToParent is true
    // the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_labour_importations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabourImportationsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id always holds the id most recently tried, so a break leaves this block with the failing
    // id. Lookups run in alphabetical order of id name, so with both recyclerView and toolbar
    // absent, recyclerView is the one reported.
    missingId: {
      id = R.id.amountDepositTextView;
      // The generic findViewById result is cast to the declared type at assignment, so a view with
      // this id but another class throws ClassCastException instead of being reported as missing.
      TextView amountDepositTextView = rootView.findViewById(id);
      if (amountDepositTextView == null) {
        break missingId;
      }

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
      // The nested bind resolves the include's own children and may throw for its own missing
      // views before the remaining ids here are checked.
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

      id = R.id.totalFollowUpTextView;
      TextView totalFollowUpTextView = rootView.findViewById(id);
      if (totalFollowUpTextView == null) {
        break missingId;
      }

      id = R.id.totalVisasRequestedTextView;
      TextView totalVisasRequestedTextView = rootView.findViewById(id);
      if (totalVisasRequestedTextView == null) {
        break missingId;
      }

      id = R.id.underInvestigationByMofaTextView;
      TextView underInvestigationByMofaTextView = rootView.findViewById(id);
      if (underInvestigationByMofaTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new FragmentLabourImportationsBinding((ConstraintLayout) rootView,
          amountDepositTextView, contentView, binding_errorView, binding_loadingView,
          binding_noContentView, recyclerView, toolbar, totalFollowUpTextView,
          totalVisasRequestedTextView, underInvestigationByMofaTextView);
    }
    // getResourceName yields the package-qualified name, so a missing toolbar produces a message
    // ending in ':id/toolbar'; the NullPointerException reports a missing view, not a null
    // argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
