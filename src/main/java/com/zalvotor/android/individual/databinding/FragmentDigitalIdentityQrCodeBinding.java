/*
 * Binds fragment_digital_identity_qr_code, a LinearLayout root that holds a QR code ImageView.
 * Unlike the other bindings, bind needs no labeled block: it performs one lookup and throws a
 * NullPointerException naming qrCodeImageView if that view is absent.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

public final class FragmentDigitalIdentityQrCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageView qrCodeImageView;

  public FragmentDigitalIdentityQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLayout, @NonNull ImageView qrCodeImageView) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.qrCodeImageView = qrCodeImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalIdentityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters; addView is called only when attachToParent is true, and
   * then parent must be non-null.
   */
  @NonNull
  public static FragmentDigitalIdentityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_digital_identity_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalIdentityQrCodeBinding bind(@NonNull View rootView) {
    // The root layout itself is also exposed as parentLayout
    LinearLayout parentLayout = (LinearLayout) rootView;

    // This is the only lookup; findViewById searches the root and all its descendants, so the
    // image may sit at any depth.
    int id = R.id.qrCodeImageView;
    ImageView qrCodeImageView = rootView.findViewById(id);
    if (qrCodeImageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same LinearLayout instance is passed for both rootView and parentLayout, so getRoot and
    // parentLayout always refer to one view.
    return new FragmentDigitalIdentityQrCodeBinding(parentLayout, parentLayout,
        qrCodeImageView);
  }
}
