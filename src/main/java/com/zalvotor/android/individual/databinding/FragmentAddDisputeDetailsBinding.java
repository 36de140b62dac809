/*
 * Maps the fragment_add_dispute_details layout onto typed fields: an app bar with a toolbar, a
 * scrolling content container, three text inputs each paired with its input layout, a
 * terms-and-conditions footer and a bubble-style loader. inflate builds the view tree and passes
 * the root to bind. bind resolves all eleven children by ID, in name order, and returns a binding
 * only when none is missing; otherwise it throws, naming the first ID it could not find.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutLoaderPrimaryBubbleBinding;
import com.zalvotor.android.individual.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrenex.common.widget.CustomNestedScrollView;
import com.zenrenex.common.widget.CustomTextInputLayout;
import com.zenrenex.common.widget.TermsAndConditionsFooter;

public final class FragmentAddDisputeDetailsBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is filled by casting bind's argument, which must therefore be
   * a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomNestedScrollView contentView;

  @NonNull
  public final TextInputEditText infoEditText;

  @NonNull
  public final CustomTextInputLayout infoTextInputLayout;

  /**
   * Uses the bubble variant of the loader binding, unlike the delivery and bottom-sheet layouts,
   * which wrap their loader in LayoutLoaderPrimaryBinding; the included layout under loadingView
   * must match this class.
   */
  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding loadingView;

  @NonNull
  public final TextInputEditText reasonEditText;

  @NonNull
  public final CustomTextInputLayout reasonTextInputLayout;

  @NonNull
  public final TermsAndConditionsFooter termsAndConditionsFooter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText violationIdEditText;

  @NonNull
  public final CustomTextInputLayout violationIdTextInputLayout;

  /**
   * Assigns the references without looking anything up; a binding built through bind already has
   * every reference confirmed non-null.
   */
  public FragmentAddDisputeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomNestedScrollView contentView,
      @NonNull TextInputEditText infoEditText, @NonNull CustomTextInputLayout infoTextInputLayout,
      @NonNull LayoutLoaderPrimaryBubbleBinding loadingView,
      @NonNull TextInputEditText reasonEditText,
      @NonNull CustomTextInputLayout reasonTextInputLayout,
      @NonNull TermsAndConditionsFooter termsAndConditionsFooter, @NonNull Toolbar toolbar,
      @NonNull TextInputEditText violationIdEditText,
      @NonNull CustomTextInputLayout violationIdTextInputLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentView = contentView;
    this.infoEditText = infoEditText;
    this.infoTextInputLayout = infoTextInputLayout;
    this.loadingView = loadingView;
    this.reasonEditText = reasonEditText;
    this.reasonTextInputLayout = reasonTextInputLayout;
    this.termsAndConditionsFooter = termsAndConditionsFooter;
    this.toolbar = toolbar;
    this.violationIdEditText = violationIdEditText;
    this.violationIdTextInputLayout = violationIdTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDisputeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDisputeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; attaching, when requested, is done by addView below,
    // which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_add_dispute_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDisputeDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every missing view: a break skips the
    // constructor call and falls through to the throw, with id still holding the ID that failed.
    missingId: {
      // Lookups run in alphabetical order of field name, not in on-screen order; if both toolbar
      // and infoEditText were missing, infoEditText would be reported because it is checked
      // earlier.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      CustomNestedScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.infoEditText;
      TextInputEditText infoEditText = rootView.findViewById(id);
      if (infoEditText == null) {
        break missingId;
      }

      id = R.id.infoTextInputLayout;
      CustomTextInputLayout infoTextInputLayout = rootView.findViewById(id);
      if (infoTextInputLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the loader binding is never created for an
      // absent view.
      LayoutLoaderPrimaryBubbleBinding binding_loadingView = LayoutLoaderPrimaryBubbleBinding.bind(loadingView);

      id = R.id.reasonEditText;
      TextInputEditText reasonEditText = rootView.findViewById(id);
      if (reasonEditText == null) {
        break missingId;
      }

      id = R.id.reasonTextInputLayout;
      CustomTextInputLayout reasonTextInputLayout = rootView.findViewById(id);
      if (reasonTextInputLayout == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsFooter;
      TermsAndConditionsFooter termsAndConditionsFooter = rootView.findViewById(id);
      if (termsAndConditionsFooter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.violationIdEditText;
      TextInputEditText violationIdEditText = rootView.findViewById(id);
      if (violationIdEditText == null) {
        break missingId;
      }

      id = R.id.violationIdTextInputLayout;
      CustomTextInputLayout violationIdTextInputLayout = rootView.findViewById(id);
      if (violationIdTextInputLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have succeeded; the arguments follow the
      // constructor's parameter order.
      return new FragmentAddDisputeDetailsBinding((ConstraintLayout) rootView, appBarLayout,
          contentView, infoEditText, infoTextInputLayout, binding_loadingView, reasonEditText,
          reasonTextInputLayout, termsAndConditionsFooter, toolbar, violationIdEditText,
          violationIdTextInputLayout);
    }
    // Converts the numeric ID into its full resource name, for example
    // com.zalvotor.android.individual:id/toolbar, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
