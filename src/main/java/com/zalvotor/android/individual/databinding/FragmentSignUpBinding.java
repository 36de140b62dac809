/*
 * Holds typed references to the views of the fragment_sign_up layout. inflate inflates that layout
 * and passes its root to bind, and bind looks up each required view by ID in a fixed order. It
 * returns an instance only when all 19 lookups succeed and otherwise throws, naming the first
 * missing ID. The references are final and assigned once in the constructor. getRoot returns the
 * ConstraintLayout root that bind received.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;
import com.google.android.material.button.MaterialButton;
import com.zenrenex.common.widget.BlurredButton;

import eightbitlab.com.blurview.BlurView;

public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout's outermost element must be of that
   * type or a subclass.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView accountManagementApiVersionTextView;

  /**
   * Typed as a BlurView from an external library, so the element with this ID must be that class;
   * a plain view with the same ID fails the cast in bind.
   */
  @NonNull
  public final BlurView blurOverlay;

  @NonNull
  public final TextView buildNumberTextView;

  @NonNull
  public final LinearLayout buttonsLinearLayout;

  /**
   * BlurredButton is a widget from a shared library, not the platform; both this and loginButton
   * must be declared with that class in the layout.
   */
  @NonNull
  public final BlurredButton continueButton;

  @NonNull
  public final MaterialButton createAccountButton;

  @NonNull
  public final MaterialButton digitalIdentityButton;

  @NonNull
  public final TextView environmentTextView;

  @NonNull
  public final TextView firebaseAppIdTextView;

  @NonNull
  public final TextView firebaseProjectIdTextView;

  @NonNull
  public final TextView hostTextView;

  @NonNull
  public final TextView individualApiVersionTextView;

  @NonNull
  public final BlurredButton loginButton;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ImageView moiImageView;

  @NonNull
  public final TextView nicTextView;

  @NonNull
  public final TextView notificationApiVersionTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView workflowTextView;

  /**
   * Assigns every argument unchecked; only bind guarantees the non-null contract the annotations
   * describe.
   */
  public FragmentSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountManagementApiVersionTextView, @NonNull BlurView blurOverlay,
      @NonNull TextView buildNumberTextView, @NonNull LinearLayout buttonsLinearLayout,
      @NonNull BlurredButton continueButton, @NonNull MaterialButton createAccountButton,
      @NonNull MaterialButton digitalIdentityButton, @NonNull TextView environmentTextView,
      @NonNull TextView firebaseAppIdTextView, @NonNull TextView firebaseProjectIdTextView,
      @NonNull TextView hostTextView, @NonNull TextView individualApiVersionTextView,
      @NonNull BlurredButton loginButton, @NonNull ImageView logoImageView,
      @NonNull ImageView moiImageView, @NonNull TextView nicTextView,
      @NonNull TextView notificationApiVersionTextView, @NonNull Toolbar toolbar,
      @NonNull TextView workflowTextView) {
    this.rootView = rootView;
    this.accountManagementApiVersionTextView = accountManagementApiVersionTextView;
    this.blurOverlay = blurOverlay;
    this.buildNumberTextView = buildNumberTextView;
    this.buttonsLinearLayout = buttonsLinearLayout;
    this.continueButton = continueButton;
    this.createAccountButton = createAccountButton;
    this.digitalIdentityButton = digitalIdentityButton;
    this.environmentTextView = environmentTextView;
    this.firebaseAppIdTextView = firebaseAppIdTextView;
    this.firebaseProjectIdTextView = firebaseProjectIdTextView;
    this.hostTextView = hostTextView;
    this.individualApiVersionTextView = individualApiVersionTextView;
    this.loginButton = loginButton;
    this.logoImageView = logoImageView;
    this.moiImageView = moiImageView;
    this.nicTextView = nicTextView;
    this.notificationApiVersionTextView = notificationApiVersionTextView;
    this.toolbar = toolbar;
    this.workflowTextView = workflowTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call so the inflater returns the layout's own root, which
    // bind needs; attaching, when asked for, happens separately below.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID survives the break and can be reported.
    int id;
    // Every lookup assigns id and then breaks on null; the first missing view in this order ends
    // the search, and later IDs are not checked.
    missingId: {
      id = R.id.accountManagementApiVersionTextView;
      TextView accountManagementApiVersionTextView = rootView.findViewById(id);
      if (accountManagementApiVersionTextView == null) {
        break missingId;
      }

      id = R.id.blurOverlay;
      // findViewById's generic result is cast on assignment, so a view with this ID but a
      // different class throws a ClassCastException here instead of reaching the missing-ID path.
      BlurView blurOverlay = rootView.findViewById(id);
      if (blurOverlay == null) {
        break missingId;
      }

      id = R.id.buildNumberTextView;
      TextView buildNumberTextView = rootView.findViewById(id);
      if (buildNumberTextView == null) {
        break missingId;
      }

      id = R.id.buttonsLinearLayout;
      LinearLayout buttonsLinearLayout = rootView.findViewById(id);
      if (buttonsLinearLayout == null) {
        break missingId;
      }

      id = R.id.continueButton;
      // Same unchecked assignment as blurOverlay: a MaterialButton or other view at this ID would
      // fail the cast here rather than count as missing.
      BlurredButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.createAccountButton;
      MaterialButton createAccountButton = rootView.findViewById(id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.digitalIdentityButton;
      MaterialButton digitalIdentityButton = rootView.findViewById(id);
      if (digitalIdentityButton == null) {
        break missingId;
      }

      id = R.id.environmentTextView;
      TextView environmentTextView = rootView.findViewById(id);
      if (environmentTextView == null) {
        break missingId;
      }

      id = R.id.firebaseAppIdTextView;
      TextView firebaseAppIdTextView = rootView.findViewById(id);
      if (firebaseAppIdTextView == null) {
        break missingId;
      }

      id = R.id.firebaseProjectIdTextView;
      TextView firebaseProjectIdTextView = rootView.findViewById(id);
      if (firebaseProjectIdTextView == null) {
        break missingId;
      }

      id = R.id.hostTextView;
      TextView hostTextView = rootView.findViewById(id);
      if (hostTextView == null) {
        break missingId;
      }

      id = R.id.individualApiVersionTextView;
      TextView individualApiVersionTextView = rootView.findViewById(id);
      if (individualApiVersionTextView == null) {
        break missingId;
      }

      id = R.id.loginButton;
      BlurredButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.moiImageView;
      ImageView moiImageView = rootView.findViewById(id);
      if (moiImageView == null) {
        break missingId;
      }

      id = R.id.nicTextView;
      TextView nicTextView = rootView.findViewById(id);
      if (nicTextView == null) {
        break missingId;
      }

      id = R.id.notificationApiVersionTextView;
      TextView notificationApiVersionTextView = rootView.findViewById(id);
      if (notificationApiVersionTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.workflowTextView;
      TextView workflowTextView = rootView.findViewById(id);
      if (workflowTextView == null) {
        break missingId;
      }

      // Reached only when none of the lookups returned null; the cast on rootView can still fail
      // if the root is not a ConstraintLayout.
      return new FragmentSignUpBinding((ConstraintLayout) rootView, accountManagementApiVersionTextView,
          blurOverlay, buildNumberTextView, buttonsLinearLayout, continueButton, createAccountButton,
          digitalIdentityButton, environmentTextView, firebaseAppIdTextView, firebaseProjectIdTextView,
          hostTextView, individualApiVersionTextView, loginButton, logoImageView, moiImageView,
          nicTextView, notificationApiVersionTextView, toolbar, workflowTextView);
    }
    // Converts the failing integer ID into its package:type/entry resource name, for example
    // ending in id/toolbar when the toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing layout element is signalled as a NullPointerException carrying the resource
    // name, not as a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
