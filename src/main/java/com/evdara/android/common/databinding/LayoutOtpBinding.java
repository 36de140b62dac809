/*
 * Binds the layout_otp layout, which is inflated directly into a caller-supplied parent rather
 * than producing its own root. That is why the only inflate overload requires a parent and why the
 * binding's root is that parent. bind searches the given view's subtree for seven children: a
 * scroll container, the OTP input and its layout, helper and mobile-number texts, a resend button
 * and resend info text. It throws naming the first one that is missing. Because nothing is cast,
 * any View type can serve as the root.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrenex.common.widget.CustomTextInputLayout;

import java.util.Objects;

public final class LayoutOtpBinding implements ViewBinding {
  /**
   * Typed as View and not cast anywhere. After inflate this is the parent that the layout's views
   * were added to, not a view created by the layout itself.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final TextInputEditText otpEditText;

  @NonNull
  public final TextView otpHelperTextView;

  @NonNull
  public final TextView otpMobileNumberTextView;

  @NonNull
  public final CustomTextInputLayout otpTextInputLayout;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final TextView resendOtpInfo;

  public LayoutOtpBinding(@NonNull View rootView, @NonNull ScrollView contentView,
      @NonNull TextInputEditText otpEditText, @NonNull TextView otpHelperTextView,
      @NonNull TextView otpMobileNumberTextView,
      @NonNull CustomTextInputLayout otpTextInputLayout, @NonNull Button resendButton,
      @NonNull TextView resendOtpInfo) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.otpEditText = otpEditText;
    this.otpHelperTextView = otpHelperTextView;
    this.otpMobileNumberTextView = otpMobileNumberTextView;
    this.otpTextInputLayout = otpTextInputLayout;
    this.resendButton = resendButton;
    this.resendOtpInfo = resendOtpInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent". A null parent would
    // otherwise leave the inflated views detached, and the parent could not then be bound.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent because parent is non-null.
    // The layout's views therefore become children of parent.
    inflater.inflate(R.layout.layout_otp, parent);
    // bind searches parent, which now contains the inflated views. IDs already present in parent
    // from earlier content can also satisfy these lookups.
    return bind(parent);
  }

  @NonNull
  public static LayoutOtpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    missingId: {
      id = R.id.contentView;
      ScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.otpEditText;
      TextInputEditText otpEditText = rootView.findViewById(id);
      if (otpEditText == null) {
        break missingId;
      }

      id = R.id.otpHelperTextView;
      TextView otpHelperTextView = rootView.findViewById(id);
      if (otpHelperTextView == null) {
        break missingId;
      }

      id = R.id.otpMobileNumberTextView;
      TextView otpMobileNumberTextView = rootView.findViewById(id);
      if (otpMobileNumberTextView == null) {
        break missingId;
      }

      id = R.id.otpTextInputLayout;
      CustomTextInputLayout otpTextInputLayout = rootView.findViewById(id);
      if (otpTextInputLayout == null) {
        break missingId;
      }

      id = R.id.resendButton;
      Button resendButton = rootView.findViewById(id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.resendOtpInfo;
      TextView resendOtpInfo = rootView.findViewById(id);
      if (resendOtpInfo == null) {
        break missingId;
      }

      // rootView is passed through uncast, so this constructor call itself cannot throw
      // ClassCastException. Only the seven ID checks above can reject the view.
      return new LayoutOtpBinding(rootView, contentView, otpEditText, otpHelperTextView,
          otpMobileNumberTextView, otpTextInputLayout, resendButton, resendOtpInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
