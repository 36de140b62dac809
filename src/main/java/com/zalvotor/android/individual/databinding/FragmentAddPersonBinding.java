/*
 * Binds the add-person form layout, whose root is a BlurView, to typed references for its action
 * button, person and calendar inputs, captcha widgets, scroll area, toolbar and a nested loader
 * binding. Both inflate overloads end in bind. bind finds each child by ID, wraps the loader's
 * view in its own binding, and passes everything to the constructor. A missing view stops the
 * lookups at that point and raises an exception naming its ID.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutLoaderTransparentBinding;
import com.zalvotor.android.individual.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrenex.common.widget.BlurredButton;
import com.zenrenex.common.widget.CustomTextInputLayout;
import com.zenrenex.common.widget.CustomTextView;
import com.zenrenex.common.widget.ReflectionTextInputLayout;

import eightbitlab.com.blurview.BlurView;

public final class FragmentAddPersonBinding implements ViewBinding {
  @NonNull
  public final BlurView rootView;

  @NonNull
  public final BlurredButton actionButton;

  @NonNull
  public final TextInputEditText authorizedPersonBirthDateEditText;

  @NonNull
  public final CustomTextInputLayout authorizedPersonBirthDateTextInputLayout;

  @NonNull
  public final TextInputEditText authorizedPersonIdEditText;

  @NonNull
  public final ReflectionTextInputLayout authorizedPersonIdTextInputLayout;

  @NonNull
  public final CustomTextView awarenessMessage;

  /**
   * Holds the very same object as rootView, so any state change made through either reference is
   * seen through both.
   */
  @NonNull
  public final BlurView blurOverlay;

  @NonNull
  public final TextInputEditText calendarTypeEditText;

  @NonNull
  public final CustomTextInputLayout calendarTypeInputLayout;

  @NonNull
  public final LinearLayout captchaContainer;

  @NonNull
  public final TextInputEditText captchaEditText;

  @NonNull
  public final ImageView captchaImageView;

  @NonNull
  public final ProgressBar captchaLoaderProgressBar;

  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * A binding object rather than a view. bind builds it from the view with ID loadingView.
   */
  @NonNull
  public final LayoutLoaderTransparentBinding loadingView;

  @NonNull
  public final ImageView refreshImageView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentAddPersonBinding(@NonNull BlurView rootView, @NonNull BlurredButton actionButton,
      @NonNull TextInputEditText authorizedPersonBirthDateEditText,
      @NonNull CustomTextInputLayout authorizedPersonBirthDateTextInputLayout,
      @NonNull TextInputEditText authorizedPersonIdEditText,
      @NonNull ReflectionTextInputLayout authorizedPersonIdTextInputLayout,
      @NonNull CustomTextView awarenessMessage, @NonNull BlurView blurOverlay,
      @NonNull TextInputEditText calendarTypeEditText,
      @NonNull CustomTextInputLayout calendarTypeInputLayout,
      @NonNull LinearLayout captchaContainer, @NonNull TextInputEditText captchaEditText,
      @NonNull ImageView captchaImageView, @NonNull ProgressBar captchaLoaderProgressBar,
      @NonNull ScrollView contentView, @NonNull LinearLayout layoutContainer,
      @NonNull LayoutLoaderTransparentBinding loadingView, @NonNull ImageView refreshImageView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.authorizedPersonBirthDateEditText = authorizedPersonBirthDateEditText;
    this.authorizedPersonBirthDateTextInputLayout = authorizedPersonBirthDateTextInputLayout;
    this.authorizedPersonIdEditText = authorizedPersonIdEditText;
    this.authorizedPersonIdTextInputLayout = authorizedPersonIdTextInputLayout;
    this.awarenessMessage = awarenessMessage;
    this.blurOverlay = blurOverlay;
    this.calendarTypeEditText = calendarTypeEditText;
    this.calendarTypeInputLayout = calendarTypeInputLayout;
    this.captchaContainer = captchaContainer;
    this.captchaEditText = captchaEditText;
    this.captchaImageView = captchaImageView;
    this.captchaLoaderProgressBar = captchaLoaderProgressBar;
    this.contentView = contentView;
    this.layoutContainer = layoutContainer;
    this.loadingView = loadingView;
    this.refreshImageView = refreshImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached. The
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach forced to false lets the inflater build layout params for the
    // parent's type. The addView below then attaches the view, so bind receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_add_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPersonBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here to the error path, leaving id set to that view's ID. For
    // example, with captchaImageView absent, every earlier view is found, and the exception then
    // names captchaImageView while later views go unsearched.
    missingId: {
      id = R.id.actionButton;
      BlurredButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.authorizedPersonBirthDateEditText;
      TextInputEditText authorizedPersonBirthDateEditText = rootView.findViewById(id);
      if (authorizedPersonBirthDateEditText == null) {
        break missingId;
      }

      id = R.id.authorizedPersonBirthDateTextInputLayout;
      CustomTextInputLayout authorizedPersonBirthDateTextInputLayout = rootView.findViewById(id);
      if (authorizedPersonBirthDateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.authorizedPersonIdEditText;
      TextInputEditText authorizedPersonIdEditText = rootView.findViewById(id);
      if (authorizedPersonIdEditText == null) {
        break missingId;
      }

      id = R.id.authorizedPersonIdTextInputLayout;
      ReflectionTextInputLayout authorizedPersonIdTextInputLayout = rootView.findViewById(id);
      if (authorizedPersonIdTextInputLayout == null) {
        break missingId;
      }

      id = R.id.awarenessMessage;
      CustomTextView awarenessMessage = rootView.findViewById(id);
      if (awarenessMessage == null) {
        break missingId;
      }

      // The blur overlay is the root view itself
      BlurView blurOverlay = (BlurView) rootView;

      // The root cast just above does not change id, so if it fails, a ClassCastException escapes
      // directly instead of reaching the missing-ID message. That cast runs before the remaining
      // lookups, so it can hide a later missing view.
      id = R.id.calendarTypeEditText;
      TextInputEditText calendarTypeEditText = rootView.findViewById(id);
      if (calendarTypeEditText == null) {
        break missingId;
      }

      id = R.id.calendarTypeInputLayout;
      CustomTextInputLayout calendarTypeInputLayout = rootView.findViewById(id);
      if (calendarTypeInputLayout == null) {
        break missingId;
      }

      id = R.id.captchaContainer;
      LinearLayout captchaContainer = rootView.findViewById(id);
      if (captchaContainer == null) {
        break missingId;
      }

      id = R.id.captchaEditText;
      TextInputEditText captchaEditText = rootView.findViewById(id);
      if (captchaEditText == null) {
        break missingId;
      }

      id = R.id.captchaImageView;
      ImageView captchaImageView = rootView.findViewById(id);
      if (captchaImageView == null) {
        break missingId;
      }

      id = R.id.captchaLoaderProgressBar;
      ProgressBar captchaLoaderProgressBar = rootView.findViewById(id);
      if (captchaLoaderProgressBar == null) {
        break missingId;
      }

      id = R.id.contentView;
      ScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      LinearLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The loader is found as a plain View and then handed to
      // LayoutLoaderTransparentBinding.bind. Only the loader's presence is checked here, and any
      // checks on its children are left to that call.
      View loadingViewRoot = rootView.findViewById(id);
      if (loadingViewRoot == null) {
        break missingId;
      }
      LayoutLoaderTransparentBinding loadingView = LayoutLoaderTransparentBinding.bind(loadingViewRoot);

      id = R.id.refreshImageView;
      ImageView refreshImageView = rootView.findViewById(id);
      if (refreshImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to BlurView a second time and passed in both the rootView and blurOverlay
      // positions. The argument order must match the constructor's, because several parameters
      // share a type and a swap would still compile.
      return new FragmentAddPersonBinding((BlurView) rootView, actionButton,
          authorizedPersonBirthDateEditText, authorizedPersonBirthDateTextInputLayout,
          authorizedPersonIdEditText, authorizedPersonIdTextInputLayout, awarenessMessage,
          blurOverlay, calendarTypeEditText, calendarTypeInputLayout, captchaContainer,
          captchaEditText, captchaImageView, captchaLoaderProgressBar, contentView, layoutContainer,
          loadingView, refreshImageView, toolbar);
    }
    // getResourceName gives the readable package:type/entry form of the ID that failed, and it
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, so bind and both inflate overloads return either a
    // full binding or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
