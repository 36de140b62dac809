/*
 * Binds the fragment_authorization_details layout: a NestedScrollView, a RecyclerView, positive
 * and negative buttons, a TermsAndConditionsFooter, a toolbar, and two loader includes, each
 * wrapped as a nested binding. bind looks up eight children in order, wrapping the two includes as
 * they are found, and stops with a NullPointerException naming the first missing id. On success it
 * builds the binding with the root cast to ConstraintLayout.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBubbleBinding;
import com.zalvotor.android.individual.R;
import com.zenrenex.common.widget.TermsAndConditionsFooter;

public final class FragmentAuthorizationDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The id contentView is also used by other layouts in this package, with other view types, so
   * R.id.contentView alone does not fix the type; the NestedScrollView cast in bind depends on
   * this layout's tree.
   */
  @NonNull
  public final NestedScrollView contentView;

  /**
   * Both loader bindings are required; bind throws if either include is absent from the layout.
   */
  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding loadingBubbleView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TermsAndConditionsFooter termsAndConditionsFooter;

  @NonNull
  public final Toolbar toolbar;

  public FragmentAuthorizationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView contentView,
      @NonNull LayoutLoaderPrimaryBubbleBinding loadingBubbleView,
      @NonNull LayoutLoaderPrimaryBinding loadingView, @NonNull Button negativeButton,
      @NonNull Button positiveButton, @NonNull RecyclerView recyclerView,
      @NonNull TermsAndConditionsFooter termsAndConditionsFooter, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.loadingBubbleView = loadingBubbleView;
    this.loadingView = loadingView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.recyclerView = recyclerView;
    this.termsAndConditionsFooter = termsAndConditionsFooter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorizationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated root, never parent, is what reaches bind, because attachToRoot is false in the
   * inflater call and attaching is done afterwards with addView.
   */
  @NonNull
  public static FragmentAuthorizationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_authorization_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorizationDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentView;
      NestedScrollView contentView = (NestedScrollView) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // Fetched as a plain View and then wrapped; the include's binding receives this view as its
      // root.
      id = R.id.loadingBubbleView;
      View loadingBubbleView = rootView.findViewById(id);
      if (loadingBubbleView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBubbleBinding binding_loadingBubbleView = LayoutLoaderPrimaryBubbleBinding.bind(loadingBubbleView);

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding binding_loadingView = LayoutLoaderPrimaryBinding.bind(loadingView);

      id = R.id.negativeButton;
      Button negativeButton = (Button) rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = (Button) rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsFooter;
      // The cast to TermsAndConditionsFooter fails with ClassCastException, not the missing-view
      // message, if the view with this id has another type.
      TermsAndConditionsFooter termsAndConditionsFooter = (TermsAndConditionsFooter) rootView.findViewById(id);
      if (termsAndConditionsFooter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAuthorizationDetailsBinding((ConstraintLayout) rootView, contentView,
          binding_loadingBubbleView, binding_loadingView, negativeButton, positiveButton,
          recyclerView, termsAndConditionsFooter, toolbar);
    }
    // Names the id of the first absent view in lookup order; with only recyclerView missing, the
    // loaders and both buttons are already bound and the message ends in :id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
