/*
 * Holds typed references to the views of the fragment_ejar_contract_details layout: a toolbar, a
 * scroll container, a recycler list, the accept, reject and viewPdf buttons, a LinearLayout named
 * acceptOrRejectContractLayout, two TermsAndConditionsFooter widgets, and three included layouts
 * for the error, primary loading and bubble loading states. inflate builds the tree from that
 * layout and hands its root to bind, which can also be called directly on an existing tree. bind
 * resolves all twelve ids in field order and calls the constructor only when every lookup
 * succeeds. Otherwise it throws a NullPointerException that names the first id it could not find.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBubbleBinding;
import com.zalvotor.android.individual.R;
import com.zenrenex.common.widget.TermsAndConditionsFooter;

public final class FragmentEjarContractDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TermsAndConditionsFooter evdaraTermsAndConditions;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final LinearLayout acceptOrRejectContractLayout;

  @NonNull
  public final TermsAndConditionsFooter brokerageDisclaimer;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final LayoutErrorBinding errorView;

  /**
   * bind wraps the view under R.id.loadingBubbleView with LayoutLoaderPrimaryBubbleBinding, while
   * loadingView below wraps the view under R.id.loadingView with LayoutLoaderPrimaryBinding, so
   * the two loaders are separate objects of different types.
   */
  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding loadingBubbleView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button viewPdfButton;

  /**
   * Several parameters share a type: three Buttons and two TermsAndConditionsFooter widgets. The
   * argument order in bind must follow this parameter order exactly, because a swap still compiles
   * but points fields at the wrong views.
   */
  public FragmentEjarContractDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TermsAndConditionsFooter evdaraTermsAndConditions, @NonNull Button acceptButton,
      @NonNull LinearLayout acceptOrRejectContractLayout,
      @NonNull TermsAndConditionsFooter brokerageDisclaimer, @NonNull NestedScrollView contentView,
      @NonNull LayoutErrorBinding errorView, @NonNull LayoutLoaderPrimaryBubbleBinding loadingBubbleView,
      @NonNull LayoutLoaderPrimaryBinding loadingView, @NonNull RecyclerView recyclerView,
      @NonNull Button rejectButton, @NonNull Toolbar toolbar, @NonNull Button viewPdfButton) {
    this.rootView = rootView;
    this.evdaraTermsAndConditions = evdaraTermsAndConditions;
    this.acceptButton = acceptButton;
    this.acceptOrRejectContractLayout = acceptOrRejectContractLayout;
    this.brokerageDisclaimer = brokerageDisclaimer;
    this.contentView = contentView;
    this.errorView = errorView;
    this.loadingBubbleView = loadingBubbleView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.rejectButton = rejectButton;
    this.toolbar = toolbar;
    this.viewPdfButton = viewPdfButton;
  }

  /**
   * Returns the ConstraintLayout that bind received as rootView, which is the top of this layout's
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentEjarContractDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, only shapes the root's layout params during inflation. addView then
   * attaches the root when attachToParent is true, so passing true requires a non-null parent.
   * bind runs last, on the root either way.
   */
  @NonNull
  public static FragmentEjarContractDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ejar_contract_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEjarContractDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, from evdaraTermsAndConditions through viewPdfButton, and the
    // first null breaks to the throw below. For example, a layout missing both acceptButton and
    // rejectButton reports only acceptButton, because rejectButton is never reached.
    missingId: {
      id = R.id.evdaraTermsAndConditions;
      TermsAndConditionsFooter evdaraTermsAndConditions = (TermsAndConditionsFooter) rootView.findViewById(id);
      if (evdaraTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.acceptButton;
      Button acceptButton = (Button) rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.acceptOrRejectContractLayout;
      LinearLayout acceptOrRejectContractLayout = (LinearLayout) rootView.findViewById(id);
      if (acceptOrRejectContractLayout == null) {
        break missingId;
      }

      id = R.id.brokerageDisclaimer;
      TermsAndConditionsFooter brokerageDisclaimer = (TermsAndConditionsFooter) rootView.findViewById(id);
      if (brokerageDisclaimer == null) {
        break missingId;
      }

      id = R.id.contentView;
      NestedScrollView contentView = (NestedScrollView) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      // The included layout's root is found as a plain View first, so its null check can report
      // R.id.errorView itself; only then is it handed to LayoutErrorBinding.bind.
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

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

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      Button rejectButton = (Button) rootView.findViewById(id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPdfButton;
      Button viewPdfButton = (Button) rootView.findViewById(id);
      if (viewPdfButton == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top element to be a ConstraintLayout; any other
      // root type throws ClassCastException here.
      return new FragmentEjarContractDetailsBinding((ConstraintLayout) rootView,
          evdaraTermsAndConditions, acceptButton, acceptOrRejectContractLayout, brokerageDisclaimer,
          contentView, binding_errorView, binding_loadingBubbleView, binding_loadingView,
          recyclerView, rejectButton, toolbar, viewPdfButton);
    }
    // getResourceName turns the saved id into its package:type/entry name; if only the last lookup
    // failed, the message ends with id/viewPdfButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
