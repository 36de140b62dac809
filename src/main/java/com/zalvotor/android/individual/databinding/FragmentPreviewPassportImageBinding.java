/*
 * Binds the passport-image preview layout, a LinearLayout root whose tree contains a PhotoView and
 * a toolbar. inflate builds the layout and passes its root to bind, which requires both children
 * by id before calling the constructor and otherwise throws naming the missing id.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class FragmentPreviewPassportImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * PhotoView is an ImageView subclass from the PhotoView library that adds pinch-zoom and
   * panning; this binding sets no image on it.
   */
  @NonNull
  public final PhotoView passportPreviewImageView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentPreviewPassportImageBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView passportPreviewImageView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.passportPreviewImageView = passportPreviewImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewPassportImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off and adds the root to parent only when attachToParent is true,
   * which then needs a non-null parent.
   */
  @NonNull
  public static FragmentPreviewPassportImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preview_passport_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewPassportImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The resource id is snake_case while the field is camelCase, so renaming the id in the
      // layout means changing this lookup, not the field.
      id = R.id.passport_preview_image_view;
      PhotoView passportPreviewImageView = rootView.findViewById(id);
      if (passportPreviewImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPreviewPassportImageBinding((LinearLayout) rootView,
          passportPreviewImageView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
