/*
 * Holds typed references to the views of the fragment_taqdeer_select_services layout, a list, a
 * button, two plain separators and two text views. inflate inflates the layout and passes its root
 * to bind, which checks six IDs in order. bind returns a populated instance or throws at the first
 * missing one, naming its resource. Fields are final and set once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

public final class FragmentTaqdeerSelectServicesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button reviewInformationButton;

  /**
   * Typed as plain View, so any element class at this ID satisfies bind, unlike the typed fields
   * whose lookups cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Assigns each reference unchecked; bind is the path that guarantees none is null.
   */
  public FragmentTaqdeerSelectServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Button reviewInformationButton,
      @NonNull View separator, @NonNull View separator2, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.reviewInformationButton = reviewInformationButton;
    this.separator = separator;
    this.separator2 = separator2;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaqdeerSelectServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaqdeerSelectServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root comes back for bind, with parent still used for
    // layout parameters; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_taqdeer_select_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaqdeerSelectServicesBinding bind(@NonNull View rootView) {
    // Declared outside the block so the last ID tried is still known after a break.
    int id;
    missingId: {
      // The first missing view in this order stops the search; for example if recyclerView and
      // titleTextView were both absent, only recyclerView would be reported.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reviewInformationButton;
      Button reviewInformationButton = rootView.findViewById(id);
      if (reviewInformationButton == null) {
        break missingId;
      }

      id = R.id.separator;
      // Only presence is checked here, since the result is not narrowed to any subclass.
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = rootView.findViewById(id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here.
      return new FragmentTaqdeerSelectServicesBinding((ConstraintLayout) rootView, recyclerView,
          reviewInformationButton, separator, separator2, subtitleTextView, titleTextView);
    }
    // The integer ID becomes its package:type/entry resource name so the NullPointerException
    // message identifies which element the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
