/*
 * Holds typed references to the five child views of the fragment_select_document layout, found by
 * inflating that layout or by searching an already inflated root. Both inflate overloads end in
 * bind, which checks each id in order, throws on the first one absent, and otherwise builds the
 * binding around the root cast to ConstraintLayout.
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

public final class FragmentSelectDocumentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button chooseAddressButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  public FragmentSelectDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button chooseAddressButton, @NonNull RecyclerView recyclerView,
      @NonNull View separatorView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.chooseAddressButton = chooseAddressButton;
    this.recyclerView = recyclerView;
    this.separatorView = separatorView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes get no parent to
    // build parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the new root rather than the parent. Attaching, when
    // asked for, happens separately below.
    View root = inflater.inflate(R.layout.fragment_select_document, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDocumentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so if both recyclerView and titleTextView are missing,
      // recyclerView is reported. Each typed assignment casts the found view, and a wrong type
      // throws ClassCastException instead of breaking out.
      id = R.id.chooseAddressButton;
      Button chooseAddressButton = rootView.findViewById(id);
      if (chooseAddressButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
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

      // The root is cast only after all five lookups succeed.
      return new FragmentSelectDocumentBinding((ConstraintLayout) rootView, chooseAddressButton,
          recyclerView, separatorView, subtitleTextView, titleTextView);
    }
    // Only a break reaches here. id holds the failed lookup's id, and it is reported as a
    // package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
