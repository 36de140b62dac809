/*
 * Binds the layout_warning tree, a ConstraintLayout holding one action button and two text views,
 * into an object with final references to each. inflate builds the tree from the resource and
 * calls bind; bind looks up the three children by id in a fixed order and throws with the name of
 * the first that is absent, so a returned binding has no null field.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

public final class LayoutWarningBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button warningActionButton;

  @NonNull
  public final TextView warningDescriptionTextView;

  @NonNull
  public final TextView warningTitleTextView;

  /**
   * Stores the references as given; only bind checks that they exist and belong to one tree.
   */
  public LayoutWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button warningActionButton, @NonNull TextView warningDescriptionTextView,
      @NonNull TextView warningTitleTextView) {
    this.rootView = rootView;
    this.warningActionButton = warningActionButton;
    this.warningDescriptionTextView = warningDescriptionTextView;
    this.warningTitleTextView = warningTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The button is checked first, then the description, then the title; that order decides
      // which id the error names when several are absent.
      id = R.id.warningActionButton;
      Button warningActionButton = (Button) rootView.findViewById(id);
      if (warningActionButton == null) {
        break missingId;
      }

      id = R.id.warningDescriptionTextView;
      TextView warningDescriptionTextView = (TextView) rootView.findViewById(id);
      if (warningDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.warningTitleTextView;
      TextView warningTitleTextView = (TextView) rootView.findViewById(id);
      if (warningTitleTextView == null) {
        break missingId;
      }

      return new LayoutWarningBinding((ConstraintLayout) rootView, warningActionButton,
          warningDescriptionTextView, warningTitleTextView);
    }
    // The resource name of the failing id, such as the title's when only warningTitleTextView is
    // missing, becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
