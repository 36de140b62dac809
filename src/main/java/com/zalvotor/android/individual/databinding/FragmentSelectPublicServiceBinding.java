/*
 * Binds the fragment_select_public_service layout, whose root is a BlurView, to typed references
 * for a content LinearLayout, a toolbar and two BlurredButton children. inflate builds the tree
 * and passes the root to bind, which finds the children by ID. Unlike the other children, the blur
 * overlay is the root view itself, so rootView and blurOverlay refer to the same object. Fields
 * are final and set once in the constructor.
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
import com.zenrenex.common.widget.BlurredButton;

import eightbitlab.com.blurview.BlurView;

public final class FragmentSelectPublicServiceBinding implements ViewBinding {
  @NonNull
  public final BlurView rootView;

  /**
   * Same object as rootView, since bind takes it from the root rather than looking it up by ID.
   */
  @NonNull
  public final BlurView blurOverlay;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BlurredButton viewCivilAffairsButton;

  @NonNull
  public final BlurredButton viewPassportsButton;

  public FragmentSelectPublicServiceBinding(@NonNull BlurView rootView,
      @NonNull BlurView blurOverlay, @NonNull LinearLayout contentView, @NonNull Toolbar toolbar,
      @NonNull BlurredButton viewCivilAffairsButton, @NonNull BlurredButton viewPassportsButton) {
    this.rootView = rootView;
    this.blurOverlay = blurOverlay;
    this.contentView = contentView;
    this.toolbar = toolbar;
    this.viewCivilAffairsButton = viewCivilAffairsButton;
    this.viewPassportsButton = viewPassportsButton;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPublicServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no parent-built layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPublicServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does that afterwards, only when asked. attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_select_public_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPublicServiceBinding bind(@NonNull View rootView) {
    // The root itself serves as the blur overlay; the other children are looked up and the
    // first missing one is reported by its resource name.
    int id;
    missingId: {
      // No ID is tried for the overlay. If the root is not a BlurView, this cast throws
      // ClassCastException before any child lookup runs, so the missing-view message is never
      // reached.
      BlurView blurOverlay = (BlurView) rootView;

      // From here, id holds the ID of the child being searched for. For example, if contentView
      // and toolbar are found but viewCivilAffairsButton is not, the exception names
      // viewCivilAffairsButton.
      id = R.id.contentView;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewCivilAffairsButton;
      BlurredButton viewCivilAffairsButton = rootView.findViewById(id);
      if (viewCivilAffairsButton == null) {
        break missingId;
      }

      id = R.id.viewPassportsButton;
      BlurredButton viewPassportsButton = rootView.findViewById(id);
      if (viewPassportsButton == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as blurOverlay, so a change made through
      // either field affects the one BlurView.
      return new FragmentSelectPublicServiceBinding((BlurView) rootView, blurOverlay, contentView,
          toolbar, viewCivilAffairsButton, viewPassportsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
