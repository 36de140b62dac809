/*
 * Holds direct references to the views of the fragment_more_information layout: a LinearLayout
 * root whose tree holds a ScrollView content area, a description label, a WebView, a toolbar and
 * two included layouts for the error and loading views. inflate produces the tree and passes its
 * root to bind. bind looks each view up, wraps the two includes in their own binding classes and
 * constructs the holder. getRoot returns that same LinearLayout.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.zalvotor.android.individual.R;

public final class FragmentMoreInformationBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so this binding fails with a ClassCastException on a
   * tree with any other root class.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The contentView id is bound here as a ScrollView, whereas other bindings in this package type
   * it as NestedScrollView or LinearLayout.
   */
  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LayoutErrorBinding errorView;

  /**
   * Found by id like the other views; bind does no WebView setup, so settings and content loading
   * are left to the caller.
   */
  @NonNull
  public final WebView infoWebView;

  @NonNull
  public final LayoutLoaderPrimaryBinding loadingView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentMoreInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView contentView, @NonNull TextView descriptionTextView,
      @NonNull LayoutErrorBinding errorView, @NonNull WebView infoWebView,
      @NonNull LayoutLoaderPrimaryBinding loadingView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.descriptionTextView = descriptionTextView;
    this.errorView = errorView;
    this.infoWebView = infoWebView;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are left unresolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root for bind; attaching
    // through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreInformationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Six lookups run in alphabetical order of id name, and id keeps the last one tried, so with
    // infoWebView and toolbar both absent the message names infoWebView.
    missingId: {
      id = R.id.contentView;
      ScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      // The include is found as a plain View under R.id.errorView and then wrapped;
      // LayoutErrorBinding.bind resolves the include's own children and can throw for them.
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      id = R.id.infoWebView;
      WebView infoWebView = rootView.findViewById(id);
      if (infoWebView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding binding_loadingView = LayoutLoaderPrimaryBinding.bind(loadingView);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentMoreInformationBinding((LinearLayout) rootView, contentView,
          descriptionTextView, binding_errorView, infoWebView, binding_loadingView, toolbar);
    }
    // The message carries the package-qualified name, for example ending in ':id/infoWebView'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
