/*
 * Gives typed access to the more-information screen's web view and toolbar. inflate expands
 * fragment_more_information and passes its root to bind, which looks up both children by id. If
 * either child is absent, bind throws a NullPointerException naming the first one missing;
 * otherwise it returns an instance whose fields are final.
 */
package com.evdara.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.R;

public final class FragmentMoreInformationBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull
  public final WebView infoWebView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentMoreInformationBinding(@NonNull LinearLayout rootView,
      @NonNull WebView infoWebView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.infoWebView = infoWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more_information, parent, false);
    // With attachToParent true, parent must be non-null, and the child checks in bind then run
    // with the root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreInformationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.infoWebView;
      WebView infoWebView = rootView.findViewById(id);
      if (infoWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a missing child is
      // reported before a wrong root type would raise ClassCastException.
      return new FragmentMoreInformationBinding((LinearLayout) rootView, infoWebView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
