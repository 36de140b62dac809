/*
 * Provides typed fields for fragment_digital_cards. These cover a NestedScrollView content area,
 * the digital card and driving licence linear layouts with a separator and an indicator text, a
 * floating action button, a toolbar and a CustomViewPager. They also cover included error, loader
 * and digital-cards empty-state layouts, held as bindings. inflate builds the view tree and passes
 * the root to bind, which checks eleven IDs in order and builds the object only when all are
 * present. On the first missing ID, bind throws a NullPointerException naming that ID, and the
 * views found up to that point are not kept.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.zalvotor.android.individual.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenrenex.common.widget.CustomViewPager;

public final class FragmentDigitalCardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final LinearLayout digitalCardLinearLayout;

  /**
   * Typed as a plain View, so any view class with this ID satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View drivingLicenseSeparator;

  @NonNull
  public final TextView drivingLicensesIndicatorTextView;

  @NonNull
  public final LinearLayout drivingLinearLayout;

  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  /**
   * The shared error and loader bindings are imported from the common package, but this
   * empty-state binding, LayoutNoContentDigitalCardsBinding, comes from this same package, so it
   * needs no import.
   */
  @NonNull
  public final LayoutNoContentDigitalCardsBinding noContentView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as CustomViewPager, so the view with ID viewPager in this layout must be that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final CustomViewPager viewPager;

  public FragmentDigitalCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView contentView, @NonNull LinearLayout digitalCardLinearLayout,
      @NonNull View drivingLicenseSeparator, @NonNull TextView drivingLicensesIndicatorTextView,
      @NonNull LinearLayout drivingLinearLayout, @NonNull LayoutErrorBinding errorView,
      @NonNull FloatingActionButton floatingActionButton,
      @NonNull LayoutLoaderPrimaryBinding loadingView,
      @NonNull LayoutNoContentDigitalCardsBinding noContentView, @NonNull Toolbar toolbar,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.digitalCardLinearLayout = digitalCardLinearLayout;
    this.drivingLicenseSeparator = drivingLicenseSeparator;
    this.drivingLicensesIndicatorTextView = drivingLicensesIndicatorTextView;
    this.drivingLinearLayout = drivingLinearLayout;
    this.errorView = errorView;
    this.floatingActionButton = floatingActionButton;
    this.loadingView = loadingView;
    this.noContentView = noContentView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachment, if requested, happens through
    // addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_digital_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalCardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentView;
      NestedScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.digitalCardLinearLayout;
      LinearLayout digitalCardLinearLayout = rootView.findViewById(id);
      if (digitalCardLinearLayout == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing, only the first is reported.
      // For example, if both the separator and the toolbar are gone, the message names
      // drivingLicenseSeparator.
      id = R.id.drivingLicenseSeparator;
      View drivingLicenseSeparator = rootView.findViewById(id);
      if (drivingLicenseSeparator == null) {
        break missingId;
      }

      id = R.id.drivingLicensesIndicatorTextView;
      TextView drivingLicensesIndicatorTextView = rootView.findViewById(id);
      if (drivingLicensesIndicatorTextView == null) {
        break missingId;
      }

      id = R.id.drivingLinearLayout;
      LinearLayout drivingLinearLayout = rootView.findViewById(id);
      if (drivingLinearLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = rootView.findViewById(id);
      if (floatingActionButton == null) {
        break missingId;
      }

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
      // The included empty-state root is passed to the digital-cards binding rather than the
      // common LayoutNoContentBinding that the other fragments use.
      LayoutNoContentDigitalCardsBinding binding_noContentView = LayoutNoContentDigitalCardsBinding.bind(noContentView);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The root is cast to ConstraintLayout and becomes rootView,
      // separate from contentView, which is the NestedScrollView found by ID.
      return new FragmentDigitalCardsBinding((ConstraintLayout) rootView, contentView,
          digitalCardLinearLayout, drivingLicenseSeparator, drivingLicensesIndicatorTextView,
          drivingLinearLayout, binding_errorView, floatingActionButton, binding_loadingView,
          binding_noContentView, toolbar, viewPager);
    }
    // id still holds the resource of the failed lookup, and getResourceName turns it into its
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
