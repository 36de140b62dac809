/*
 * Binds the fragment_select_ministry layout. It exposes the root ConstraintLayout, plain children
 * such as the toolbar, RecyclerView, button, section view and two separators, and three included
 * layouts wrapped in their own binding classes. inflate builds the tree and passes its root to
 * bind. bind finds each child by ID in a fixed order, and for the bubble loader, error and loader
 * views it calls the matching binding class's bind on the found view. The constructor sets every
 * field once, so the object stays tied to the tree it came from.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBubbleBinding;
import com.zalvotor.android.individual.R;
import com.zenrenex.common.widget.SectionView;

public final class FragmentSelectMinistryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the binding built from the view found under R.id.bubbleLoadingView, not that view
   * itself; children inside the included layout are reached through this object.
   */
  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding bubbleLoadingView;

  @NonNull
  public final SectionView chooseMinistrySectionView;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * Like bubbleLoadingView and loadingView, this holds a nested binding rather than a View.
   * Callers reach the error layout's parts through this object.
   */
  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button selectMinistryButton;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order matters: separator1 and separator2 are both plain View, so passing them in
   * swapped order would still compile but wire the wrong views.
   */
  public FragmentSelectMinistryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLoaderPrimaryBubbleBinding bubbleLoadingView,
      @NonNull SectionView chooseMinistrySectionView, @NonNull ConstraintLayout contentView,
      @NonNull LayoutErrorBinding errorView, @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull RecyclerView recyclerView, @NonNull Button selectMinistryButton,
      @NonNull View separator1, @NonNull View separator2, @NonNull TextView subtitleTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bubbleLoadingView = bubbleLoadingView;
    this.chooseMinistrySectionView = chooseMinistrySectionView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.selectMinistryButton = selectMinistryButton;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.subtitleTextView = subtitleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectMinistryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters built from a parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectMinistryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the attach step can be done separately. attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_select_ministry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectMinistryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. For
    // example, with contentView present and errorView absent, the exception reports errorView's
    // resource name, and loadingView is never searched for.
    missingId: {
      id = R.id.bubbleLoadingView;
      View bubbleLoadingView = rootView.findViewById(id);
      if (bubbleLoadingView == null) {
        break missingId;
      }
      // The included view is bound right after it is found. If that bind throws, none of the later
      // children are looked up and the missing-view message below is not produced.
      LayoutLoaderPrimaryBubbleBinding binding_bubbleLoadingView = LayoutLoaderPrimaryBubbleBinding.bind(bubbleLoadingView);

      id = R.id.chooseMinistrySectionView;
      SectionView chooseMinistrySectionView = rootView.findViewById(id);
      if (chooseMinistrySectionView == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      // The error layout is checked before loadingView is even looked up, so with both bad, the
      // error from this step is the one seen.
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding binding_loadingView = LayoutLoaderPrimaryBinding.bind(loadingView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectMinistryButton;
      Button selectMinistryButton = rootView.findViewById(id);
      if (selectMinistryButton == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = rootView.findViewById(id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = rootView.findViewById(id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The three included layouts are passed as their binding objects, not as the raw views found
      // above. The cast means a root that is not a ConstraintLayout throws ClassCastException
      // here, after all lookups succeeded.
      return new FragmentSelectMinistryBinding((ConstraintLayout) rootView,
          binding_bubbleLoadingView, chooseMinistrySectionView, contentView, binding_errorView,
          binding_loadingView, recyclerView, selectMinistryButton, separator1, separator2,
          subtitleTextView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
