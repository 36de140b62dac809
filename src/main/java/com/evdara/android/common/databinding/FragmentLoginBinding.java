/*
 * Holds direct references to the login screen's views so callers avoid repeated lookups. The
 * inflate overloads expand the fragment_login layout and hand its root to bind. bind finds each
 * required child by id, wraps the included loader view in its own binding, and builds one instance
 * whose fields are final. A missing child stops binding with a NullPointerException naming that
 * id. The root is a BlurView that is also exposed as blurOverlay, and the included loader is
 * reached through loadingView rather than as a plain view.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrenex.common.widget.BlurredButton;
import com.zenrenex.common.widget.CustomTextInputLayout;

import eightbitlab.com.blurview.BlurView;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout; when built by bind, this field and blurOverlay hold the same
   * BlurView.
   */
  @NonNull public final BlurView rootView;

  @NonNull
  public final BlurView blurOverlay;

  @NonNull
  public final LinearLayout captchaContainer;

  @NonNull
  public final TextInputEditText captchaEditText;

  @NonNull
  public final ImageView captchaImageView;

  @NonNull
  public final ProgressBar captchaLoaderProgressBar;

  @NonNull
  public final CustomTextInputLayout captchaTextInputLayout;

  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final MaterialButton forgotPasswordButton;

  @NonNull
  public final LinearLayout inputContainer;

  /**
   * Wraps the view with id loadingView in its layout's own binding rather than exposing it as a
   * plain View.
   */
  @NonNull
  public final LayoutLoaderTransparentBinding loadingView;

  @NonNull
  public final BlurredButton loginButton;

  @NonNull
  public final TextView loginDetailsTextView;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final CustomTextInputLayout passwordTextInputLayout;

  @NonNull
  public final ImageView refreshImageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText usernameEditText;

  @NonNull
  public final CustomTextInputLayout usernameTextInputLayout;

  /**
   * Only stores the given references, with no lookup or null check, so callers other than bind
   * must supply matching views themselves.
   */
  public FragmentLoginBinding(@NonNull BlurView rootView,
      @NonNull BlurView blurOverlay, @NonNull LinearLayout captchaContainer,
      @NonNull TextInputEditText captchaEditText, @NonNull ImageView captchaImageView,
      @NonNull ProgressBar captchaLoaderProgressBar,
      @NonNull CustomTextInputLayout captchaTextInputLayout, @NonNull ScrollView contentView,
      @NonNull MaterialButton forgotPasswordButton, @NonNull LinearLayout inputContainer,
      @NonNull LayoutLoaderTransparentBinding loadingView, @NonNull BlurredButton loginButton,
      @NonNull TextView loginDetailsTextView, @NonNull TextInputEditText passwordEditText,
      @NonNull CustomTextInputLayout passwordTextInputLayout,
      @NonNull ImageView refreshImageView, @NonNull Toolbar toolbar,
      @NonNull TextInputEditText usernameEditText,
      @NonNull CustomTextInputLayout usernameTextInputLayout) {
    this.rootView = rootView;
    this.blurOverlay = blurOverlay;
    this.captchaContainer = captchaContainer;
    this.captchaEditText = captchaEditText;
    this.captchaImageView = captchaImageView;
    this.captchaLoaderProgressBar = captchaLoaderProgressBar;
    this.captchaTextInputLayout = captchaTextInputLayout;
    this.contentView = contentView;
    this.forgotPasswordButton = forgotPasswordButton;
    this.inputContainer = inputContainer;
    this.loadingView = loadingView;
    this.loginButton = loginButton;
    this.loginDetailsTextView = loginDetailsTextView;
    this.passwordEditText = passwordEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.refreshImageView = refreshImageView;
    this.toolbar = toolbar;
    this.usernameEditText = usernameEditText;
    this.usernameTextInputLayout = usernameTextInputLayout;
  }

  /**
   * Narrows the ViewBinding return type to BlurView so callers get the root without a cast.
   */
  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; without a parent, the root's layout attributes from
   * XML are not turned into LayoutParams for any container.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, passing parent only so the root gets LayoutParams
    // suited to it; attaching, when asked, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view of this layout; findViewById searches the root and all its
   * descendants.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed check breaks out of this block with id still holding the id just tried, skipping
    // the return and landing on the throw below. For example, if only usernameEditText is absent,
    // the fifteen earlier checks pass and the message carries usernameEditText's full resource
    // name.
    missingId: {
      // The cast comes before any lookup, so a root that is not a BlurView fails with
      // ClassCastException instead of a missing-id error.
      BlurView root = (BlurView) rootView;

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

      id = R.id.captchaTextInputLayout;
      CustomTextInputLayout captchaTextInputLayout = rootView.findViewById(id);
      if (captchaTextInputLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      ScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      MaterialButton forgotPasswordButton = rootView.findViewById(id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = rootView.findViewById(id);
      if (inputContainer == null) {
        break missingId;
      }

      // The include is only checked for existence here; the found view is then handed to the
      // nested binding's bind.
      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // Runs before loginButton is looked up, so any exception from the nested bind surfaces ahead
      // of later missing ids.
      LayoutLoaderTransparentBinding binding_loadingView = LayoutLoaderTransparentBinding.bind(loadingView);

      id = R.id.loginButton;
      BlurredButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginDetailsTextView;
      TextView loginDetailsTextView = rootView.findViewById(id);
      if (loginDetailsTextView == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      CustomTextInputLayout passwordTextInputLayout = rootView.findViewById(id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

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

      id = R.id.usernameEditText;
      TextInputEditText usernameEditText = rootView.findViewById(id);
      if (usernameEditText == null) {
        break missingId;
      }

      id = R.id.usernameTextInputLayout;
      CustomTextInputLayout usernameTextInputLayout = rootView.findViewById(id);
      if (usernameTextInputLayout == null) {
        break missingId;
      }

      // root is passed twice, as rootView and as blurOverlay, so both fields refer to the same
      // BlurView.
      return new FragmentLoginBinding(root, root, captchaContainer,
          captchaEditText, captchaImageView, captchaLoaderProgressBar, captchaTextInputLayout,
          contentView, forgotPasswordButton, inputContainer, binding_loadingView, loginButton,
          loginDetailsTextView, passwordEditText, passwordTextInputLayout, refreshImageView,
          toolbar, usernameEditText, usernameTextInputLayout);
    }
    // Turns the numeric id from the failed check into its readable resource name for the message;
    // this needs the view's Resources to contain that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
