/*
 * Wraps the fragment_furijat layout, exposing its LinearLayout root, its toolbar and its three
 * buttons as final fields. Callers get an instance in one of two ways: inflate builds the view
 * tree and passes it to bind, or bind is called directly on an existing tree. bind finds each
 * required view by id and throws a NullPointerException naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

public final class FragmentFurijatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button helpPrisonerButton;

  @NonNull
  public final Button mostDeservingCasesButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button validateBillNumberButton;

  public FragmentFurijatBinding(@NonNull LinearLayout rootView, @NonNull Button helpPrisonerButton,
      @NonNull Button mostDeservingCasesButton, @NonNull Toolbar toolbar,
      @NonNull Button validateBillNumberButton) {
    this.rootView = rootView;
    this.helpPrisonerButton = helpPrisonerButton;
    this.mostDeservingCasesButton = mostDeservingCasesButton;
    this.toolbar = toolbar;
    this.validateBillNumberButton = validateBillNumberButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFurijatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFurijatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added by hand below, so a non-null
    // parent still supplies layout params. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_furijat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFurijatBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the view that was missing. For
    // example, if toolbar and validateBillNumberButton are both absent, only toolbar is reported,
    // because it is checked first.
    missingId: {
      id = R.id.helpPrisonerButton;
      Button helpPrisonerButton = rootView.findViewById(id);
      if (helpPrisonerButton == null) {
        break missingId;
      }

      id = R.id.mostDeservingCasesButton;
      Button mostDeservingCasesButton = rootView.findViewById(id);
      if (mostDeservingCasesButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validateBillNumberButton;
      Button validateBillNumberButton = rootView.findViewById(id);
      if (validateBillNumberButton == null) {
        break missingId;
      }

      // rootView must be the LinearLayout at the top of fragment_furijat, since this cast throws
      // ClassCastException for any other view type.
      return new FragmentFurijatBinding((LinearLayout) rootView, helpPrisonerButton,
          mostDeservingCasesButton, toolbar, validateBillNumberButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
