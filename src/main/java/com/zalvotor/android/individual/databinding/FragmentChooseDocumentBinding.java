/*
 * Gives typed access to the fragment_choose_document layout: a header and subtitle, a radio group
 * of documents, a details button, a read-more control and two plain views. It has no included
 * layouts, so bind only collects direct references: it checks seven ids in order and throws a
 * NullPointerException naming the first missing one. inflate builds the tree from an inflater and
 * passes its root to bind, and either entry yields the same fully filled object.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;
import com.zenrenex.common.widget.ReadMoreInformationButton;

public final class FragmentChooseDocumentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button addDetailsButton;

  @NonNull
  public final RadioGroup documentsRadioGroup;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final ReadMoreInformationButton readMoreInformationTextView;

  @NonNull
  public final TextView subtitleTextView;

  /**
   * view and view1 are typed only as View, so bind accepts any widget class under those ids and
   * callers get no widget-specific methods from them.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  public FragmentChooseDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addDetailsButton, @NonNull RadioGroup documentsRadioGroup,
      @NonNull TextView headerTitleTextView,
      @NonNull ReadMoreInformationButton readMoreInformationTextView,
      @NonNull TextView subtitleTextView, @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.addDetailsButton = addDetailsButton;
    this.documentsRadioGroup = documentsRadioGroup;
    this.headerTitleTextView = headerTitleTextView;
    this.readMoreInformationTextView = readMoreInformationTextView;
    this.subtitleTextView = subtitleTextView;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a true attachToParent adds the root afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseDocumentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A missing id is reported by breaking out of this block with id still set; for example, if
    // subtitleTextView were absent, the first four checks pass and the message names
    // subtitleTextView.
    missingId: {
      id = R.id.addDetailsButton;
      // findViewById is generic, so the assignment casts to Button; a view of another class under
      // this id throws ClassCastException instead of breaking out.
      Button addDetailsButton = rootView.findViewById(id);
      if (addDetailsButton == null) {
        break missingId;
      }

      id = R.id.documentsRadioGroup;
      RadioGroup documentsRadioGroup = rootView.findViewById(id);
      if (documentsRadioGroup == null) {
        break missingId;
      }

      id = R.id.headerTitleTextView;
      TextView headerTitleTextView = rootView.findViewById(id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.readMoreInformationTextView;
      ReadMoreInformationButton readMoreInformationTextView = rootView.findViewById(id);
      if (readMoreInformationTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Runs only after all seven checks pass; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root class.
      return new FragmentChooseDocumentBinding((ConstraintLayout) rootView, addDetailsButton,
          documentsRadioGroup, headerTitleTextView, readMoreInformationTextView, subtitleTextView,
          view, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
