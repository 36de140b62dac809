/*
 * Keeps typed references to the three child views of the delivery details review layout, whose
 * root is a LinearLayout. The inflate overloads create the tree and pass it to bind, which looks
 * up each child by id and builds the object only if all three are found.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

public final class FragmentReviewDeliveryDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button createDeliveryRequestButton;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentReviewDeliveryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button createDeliveryRequestButton, @NonNull TextView headerTitleTextView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.createDeliveryRequestButton = createDeliveryRequestButton;
    this.headerTitleTextView = headerTitleTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_review_delivery_details, parent, false);
    // attachToParent true needs a non-null parent; the inflater itself was told not to attach, so
    // the view is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewDeliveryDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order. If headerTitleTextView is missing, the button lookup has
    // already succeeded, id holds R.id.headerTitleTextView, recyclerView is never searched, and
    // the message below names headerTitleTextView.
    missingId: {
      id = R.id.createDeliveryRequestButton;
      Button createDeliveryRequestButton = rootView.findViewById(id);
      if (createDeliveryRequestButton == null) {
        break missingId;
      }

      id = R.id.headerTitleTextView;
      TextView headerTitleTextView = rootView.findViewById(id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type throws
      // ClassCastException even when all children exist.
      return new FragmentReviewDeliveryDetailsBinding((LinearLayout) rootView,
          createDeliveryRequestButton, headerTitleTextView, recyclerView);
    }
    // Converts the id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
