/*
 * Inflates or wraps the fragment_transfer_sponsorship layout and exposes its children as final
 * fields: toolbar, title, list, scroll container, two buttons, separator, footer, read-more widget
 * and two included loader layouts. inflate builds the view tree and hands it to bind. bind looks
 * up all eleven children in a fixed order and wraps the two included loaders in their own
 * bindings. It builds the object only once every lookup succeeds.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBubbleBinding;
import com.zalvotor.android.individual.R;
import com.zenrenex.common.widget.ReadMoreInformationButton;
import com.zenrenex.common.widget.TermsAndConditionsFooter;

public final class FragmentTransferSponsorshipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding of the included bubble loader, built by LayoutLoaderPrimaryBubbleBinding.bind on the
   * view found under R.id.bubbleLoadingView.
   */
  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding bubbleLoadingView;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  /**
   * The layout must hold a ReadMoreInformationButton, or a subclass, under this id; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ReadMoreInformationButton readMoreInformationTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held as a plain View, so callers get only View members.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final TermsAndConditionsFooter termsAndConditionsFooter;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores each argument as given with no checks; the non-null guarantee comes from bind, not from
   * this constructor.
   */
  public FragmentTransferSponsorshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLoaderPrimaryBubbleBinding bubbleLoadingView,
      @NonNull NestedScrollView contentView, @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull ReadMoreInformationButton readMoreInformationTextView,
      @NonNull RecyclerView recyclerView, @NonNull View separatorView,
      @NonNull TermsAndConditionsFooter termsAndConditionsFooter, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bubbleLoadingView = bubbleLoadingView;
    this.contentView = contentView;
    this.loadingView = loadingView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.readMoreInformationTextView = readMoreInformationTextView;
    this.recyclerView = recyclerView;
    this.separatorView = separatorView;
    this.termsAndConditionsFooter = termsAndConditionsFooter;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferSponsorshipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferSponsorshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterwards only when asked; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_transfer_sponsorship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferSponsorshipBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing the exception names the
      // earliest; for example, with both separatorView and toolbar absent, the message names
      // separatorView.
      id = R.id.bubbleLoadingView;
      View bubbleLoadingView = rootView.findViewById(id);
      if (bubbleLoadingView == null) {
        break missingId;
      }
      // The bubble loader is wrapped as soon as it is found; any exception from its own bind ends
      // this method before contentView is looked up.
      LayoutLoaderPrimaryBubbleBinding binding_bubbleLoadingView = LayoutLoaderPrimaryBubbleBinding.bind(bubbleLoadingView);

      id = R.id.contentView;
      NestedScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding binding_loadingView = LayoutLoaderPrimaryBinding.bind(loadingView);

      id = R.id.negativeButton;
      Button negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.readMoreInformationTextView;
      ReadMoreInformationButton readMoreInformationTextView = rootView.findViewById(id);
      if (readMoreInformationTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsFooter;
      TermsAndConditionsFooter termsAndConditionsFooter = rootView.findViewById(id);
      if (termsAndConditionsFooter == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout is the layout's root type; any other type throws
      // ClassCastException here.
      return new FragmentTransferSponsorshipBinding((ConstraintLayout) rootView,
          binding_bubbleLoadingView, contentView, binding_loadingView, negativeButton,
          positiveButton, readMoreInformationTextView, recyclerView, separatorView,
          termsAndConditionsFooter, titleTextView, toolbar);
    }
    // Only a break reaches this line; the message carries the id's full resource name, for example
    // ending in id/toolbar when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
