/*
 * Resolves the fourteen required child views of the fragment_digital_identity_view layout into
 * final fields so callers never repeat findViewById. inflate creates the tree and defers to bind,
 * which checks each id in the order the fields are declared; the first lookup that returns null
 * ends the search and turns into a NullPointerException naming that id, so no partially filled
 * instance is built. Three included sub-layouts are wrapped in their own binding objects after
 * being found.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBubbleBinding;
import com.zalvotor.android.individual.R;
import com.google.android.material.appbar.AppBarLayout;
import com.zenrenex.common.widget.CustomNestedScrollView;

public final class FragmentDigitalIdentityViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final CustomNestedScrollView contentView;

  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final TextView expiredLabelTextView;

  @NonNull
  public final LayoutLoaderPrimaryBinding fullLoadingView;

  @NonNull
  public final TextView fullNameTextView;

  @NonNull
  public final TextView idNumberTextView;

  @NonNull
  public final TextView idVersionLabelTextView;

  @NonNull
  public final TextView idVersionTextView;

  /**
   * Holds the bubble loader binding, while fullLoadingView holds the primary loader binding; the
   * two use different binding types.
   */
  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding loadingView;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView validLabelTextView;

  /**
   * Assigns each argument to its matching final field in one pass; no argument is validated here,
   * so only instances made by bind are known to hold fourteen found views.
   */
  public FragmentDigitalIdentityViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView avatarImageView,
      @NonNull CustomNestedScrollView contentView, @NonNull LayoutErrorBinding errorView,
      @NonNull TextView expiredLabelTextView, @NonNull LayoutLoaderPrimaryBinding fullLoadingView,
      @NonNull TextView fullNameTextView, @NonNull TextView idNumberTextView,
      @NonNull TextView idVersionLabelTextView, @NonNull TextView idVersionTextView,
      @NonNull LayoutLoaderPrimaryBubbleBinding loadingView, @NonNull ImageView qrCodeImageView,
      @NonNull Toolbar toolbar, @NonNull TextView validLabelTextView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatarImageView = avatarImageView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.expiredLabelTextView = expiredLabelTextView;
    this.fullLoadingView = fullLoadingView;
    this.fullNameTextView = fullNameTextView;
    this.idNumberTextView = idNumberTextView;
    this.idVersionLabelTextView = idVersionLabelTextView;
    this.idVersionTextView = idVersionTextView;
    this.loadingView = loadingView;
    this.qrCodeImageView = qrCodeImageView;
    this.toolbar = toolbar;
    this.validLabelTextView = validLabelTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind, the top of the whole bound tree rather than any content
    // container such as contentView.
    return rootView;
  }

  @NonNull
  public static FragmentDigitalIdentityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalIdentityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it would return parent, and
    // bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_digital_identity_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalIdentityViewBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path after the block knows which one
    // failed.
    int id;
    // Leaving this block by break skips the return and lands on the error path; falling through is
    // impossible because the block ends with a return.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      ImageView avatarImageView = rootView.findViewById(id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.contentView;
      CustomNestedScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Looked up as a plain View and then wrapped by LayoutErrorBinding.bind, only after the null
      // check has passed.
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      LayoutErrorBinding errorViewBinding = LayoutErrorBinding.bind(errorView);

      id = R.id.expiredLabelTextView;
      TextView expiredLabelTextView = rootView.findViewById(id);
      if (expiredLabelTextView == null) {
        break missingId;
      }

      id = R.id.fullLoadingView;
      View fullLoadingView = rootView.findViewById(id);
      if (fullLoadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding fullLoadingViewBinding = LayoutLoaderPrimaryBinding.bind(fullLoadingView);

      id = R.id.fullNameTextView;
      TextView fullNameTextView = rootView.findViewById(id);
      if (fullNameTextView == null) {
        break missingId;
      }

      id = R.id.idNumberTextView;
      TextView idNumberTextView = rootView.findViewById(id);
      if (idNumberTextView == null) {
        break missingId;
      }

      id = R.id.idVersionLabelTextView;
      TextView idVersionLabelTextView = rootView.findViewById(id);
      if (idVersionLabelTextView == null) {
        break missingId;
      }

      id = R.id.idVersionTextView;
      TextView idVersionTextView = rootView.findViewById(id);
      if (idVersionTextView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBubbleBinding loadingViewBinding = LayoutLoaderPrimaryBubbleBinding.bind(loadingView);

      // Lookups stop at the first miss: if qrCodeImageView and toolbar are both absent, the break
      // happens here and only qrCodeImageView is reported.
      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = rootView.findViewById(id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validLabelTextView;
      TextView validLabelTextView = rootView.findViewById(id);
      if (validLabelTextView == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the inflated root has another type.
      return new FragmentDigitalIdentityViewBinding((ConstraintLayout) rootView, appBarLayout,
          avatarImageView, contentView, errorViewBinding, expiredLabelTextView, fullLoadingViewBinding,
          fullNameTextView, idNumberTextView, idVersionLabelTextView, idVersionTextView,
          loadingViewBinding, qrCodeImageView, toolbar, validLabelTextView);
    }
    // getResourceName gives the package:type/entry form. For example, a missing toolbar is
    // reported as "com.zalvotor.android.individual:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller of bind or inflate either gets every field
    // filled or gets this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
