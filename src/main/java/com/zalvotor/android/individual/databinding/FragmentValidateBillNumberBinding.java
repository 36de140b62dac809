/*
 * Gives typed access to a form screen: a toolbar, a scrolling content view, a text field inside
 * its input layout, a Button, a separator View and an included bubble-style loading panel. The
 * inflate methods build the tree from the fragment_validate_bill_number layout and pass it to
 * bind. bind resolves all seven children by id, wraps the loading panel in its binding, and
 * returns the instance, or throws naming the first missing id. Fields are final and set once, so
 * the binding never changes which views it points at.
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
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutLoaderPrimaryBubbleBinding;
import com.zalvotor.android.individual.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrenex.common.widget.CustomNestedScrollView;
import com.zenrenex.common.widget.CustomTextInputLayout;

public final class FragmentValidateBillNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText billNumberEditText;

  @NonNull
  public final CustomTextInputLayout billNumberTextInputLayout;

  @NonNull
  public final CustomNestedScrollView contentView;

  @NonNull
  public final LayoutLoaderPrimaryBubbleBinding loadingView;

  /**
   * Held as a plain View, so lookup checks only that some view with this id exists, whatever its
   * class.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button validateButton;

  public FragmentValidateBillNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText billNumberEditText,
      @NonNull CustomTextInputLayout billNumberTextInputLayout,
      @NonNull CustomNestedScrollView contentView,
      @NonNull LayoutLoaderPrimaryBubbleBinding loadingView, @NonNull View separatorView,
      @NonNull Toolbar toolbar, @NonNull Button validateButton) {
    this.rootView = rootView;
    this.billNumberEditText = billNumberEditText;
    this.billNumberTextInputLayout = billNumberTextInputLayout;
    this.contentView = contentView;
    this.loadingView = loadingView;
    this.separatorView = separatorView;
    this.toolbar = toolbar;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidateBillNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the returned root must be added to a container by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidateBillNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the parent only shapes layout parameters, and
    // addView below runs only on request. A null parent with attachToParent true makes that call
    // throw.
    View root = inflater.inflate(R.layout.fragment_validate_bill_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidateBillNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Writing id before each search lets a break report the exact view not found; with
      // billNumberEditText and validateButton both absent, billNumberEditText is named because it
      // is checked first.
      id = R.id.billNumberEditText;
      TextInputEditText billNumberEditText = rootView.findViewById(id);
      if (billNumberEditText == null) {
        break missingId;
      }

      id = R.id.billNumberTextInputLayout;
      CustomTextInputLayout billNumberTextInputLayout = rootView.findViewById(id);
      if (billNumberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      CustomNestedScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // The loading slot here uses the bubble loader binding, not the primary one, so the field's
      // type matches that included layout.
      LayoutLoaderPrimaryBubbleBinding binding_loadingView = LayoutLoaderPrimaryBubbleBinding.bind(loadingView);

      id = R.id.separatorView;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validateButton;
      Button validateButton = rootView.findViewById(id);
      if (validateButton == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentValidateBillNumberBinding((ConstraintLayout) rootView, billNumberEditText,
          billNumberTextInputLayout, contentView, binding_loadingView, separatorView, toolbar,
          validateButton);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
