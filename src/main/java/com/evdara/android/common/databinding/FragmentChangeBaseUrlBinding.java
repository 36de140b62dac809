/*
 * Wraps the change-base-URL layout in an object whose final fields point straight at its radio
 * group, eight radio buttons, expiration text field and its layout, and toolbar. Both inflate
 * methods end in bind, and callers holding an already inflated view can call bind directly. bind
 * looks up every child by ID once and passes the results to the constructor. Nothing is looked up
 * again later, so the fields stay valid for as long as the inflated view tree is kept.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrenex.common.widget.CustomTextInputLayout;

public final class FragmentChangeBaseUrlBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind fills it by casting the view it was given to
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RadioButton evdaraDev;

  @NonNull
  public final RadioButton evdaraQa;

  @NonNull
  public final RadioGroup baseUrlRadioGroup;

  @NonNull
  public final TextInputEditText digitalIdExpirationEditText;

  @NonNull
  public final CustomTextInputLayout digitalIdExpirationTextInputLayout;

  @NonNull
  public final RadioButton local;

  @NonNull
  public final RadioButton stubDev;

  @NonNull
  public final RadioButton stubProduction;

  @NonNull
  public final RadioButton stubQa;

  @NonNull
  public final RadioButton stubStaging;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadioButton vpn;

  /**
   * Only stores the views as given and checks none of them; calling bind is what guarantees every
   * argument is non-null.
   */
  public FragmentChangeBaseUrlBinding(@NonNull FrameLayout root, @NonNull RadioButton evdaraDev,
      @NonNull RadioButton evdaraQa, @NonNull RadioGroup baseUrlRadioGroup,
      @NonNull TextInputEditText digitalIdExpirationEditText,
      @NonNull CustomTextInputLayout digitalIdExpirationTextInputLayout,
      @NonNull RadioButton local, @NonNull RadioButton stubDev, @NonNull RadioButton stubProduction,
      @NonNull RadioButton stubQa, @NonNull RadioButton stubStaging, @NonNull Toolbar toolbar,
      @NonNull RadioButton vpn) {
    this.root = root;
    this.evdaraDev = evdaraDev;
    this.evdaraQa = evdaraQa;
    this.baseUrlRadioGroup = baseUrlRadioGroup;
    this.digitalIdExpirationEditText = digitalIdExpirationEditText;
    this.digitalIdExpirationTextInputLayout = digitalIdExpirationTextInputLayout;
    this.local = local;
    this.stubDev = stubDev;
    this.stubProduction = stubProduction;
    this.stubQa = stubQa;
    this.stubStaging = stubStaging;
    this.toolbar = toolbar;
    this.vpn = vpn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentChangeBaseUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeBaseUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachToRoot stays false so inflate returns the
    // layout's own root rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_change_base_url, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeBaseUrlBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early exit it still holds the ID of the view that was
    // not found.
    int id;
    // A break leaves this labeled block, skips the constructor call and falls through to the error
    // at the end, so the first missing view in lookup order is the one reported.
    missingId: {
      id = R.id.evdara_dev;
      RadioButton evdaraDev = rootView.findViewById(id);
      if (evdaraDev == null) {
        break missingId;
      }

      id = R.id.evdara_qa;
      RadioButton evdaraQa = rootView.findViewById(id);
      if (evdaraQa == null) {
        break missingId;
      }

      id = R.id.baseUrlRadioGroup;
      RadioGroup baseUrlRadioGroup = rootView.findViewById(id);
      if (baseUrlRadioGroup == null) {
        break missingId;
      }

      id = R.id.digitalIdExpirationEditText;
      TextInputEditText digitalIdExpirationEditText = rootView.findViewById(id);
      if (digitalIdExpirationEditText == null) {
        break missingId;
      }

      id = R.id.digitalIdExpirationTextInputLayout;
      CustomTextInputLayout digitalIdExpirationTextInputLayout = rootView.findViewById(id);
      if (digitalIdExpirationTextInputLayout == null) {
        break missingId;
      }

      id = R.id.local;
      RadioButton local = rootView.findViewById(id);
      if (local == null) {
        break missingId;
      }

      id = R.id.stub_dev;
      RadioButton stubDev = rootView.findViewById(id);
      if (stubDev == null) {
        break missingId;
      }

      id = R.id.stub_production;
      RadioButton stubProduction = rootView.findViewById(id);
      if (stubProduction == null) {
        break missingId;
      }

      id = R.id.stub_qa;
      RadioButton stubQa = rootView.findViewById(id);
      if (stubQa == null) {
        break missingId;
      }

      id = R.id.stub_staging;
      RadioButton stubStaging = rootView.findViewById(id);
      if (stubStaging == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpn;
      RadioButton vpn = rootView.findViewById(id);
      if (vpn == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new FragmentChangeBaseUrlBinding((FrameLayout) rootView, evdaraDev, evdaraQa,
          baseUrlRadioGroup, digitalIdExpirationEditText, digitalIdExpirationTextInputLayout, local,
          stubDev, stubProduction, stubQa, stubStaging, toolbar, vpn);
    }
    // Turns the numeric ID into its resource name for the message. For example, if stub_qa is
    // absent, id still holds R.id.stub_qa and the exception names that entry instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
