/*
 * Binds the layout_review_vehicle_authorization layout, a LinearLayout root holding a TextView, a
 * Button and a RecyclerView. Unlike the passport and visa review bindings, it holds no
 * TermsAndConditionsFooter. The inflate overloads inflate without attaching, add the root to the
 * parent only on request, and then call bind. bind builds the binding once all three ids resolve
 * to views.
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

public final class LayoutReviewVehicleAuthorizationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView headerTitleTextView;

  /**
   * The view with this id must be a Button or a subclass of it, or the lookup assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Button issueAuthorizationButton;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutReviewVehicleAuthorizationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerTitleTextView, @NonNull Button issueAuthorizationButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerTitleTextView = headerTitleTextView;
    this.issueAuthorizationButton = issueAuthorizationButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewVehicleAuthorizationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewVehicleAuthorizationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. The optional addView below
    // is the only place it gets attached.
    View root = inflater.inflate(R.layout.layout_review_vehicle_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewVehicleAuthorizationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.headerTitleTextView;
      TextView headerTitleTextView = rootView.findViewById(id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.issueAuthorizationButton;
      // This lookup runs after headerTitleTextView, so if that view is absent the search never
      // reaches this id.
      Button issueAuthorizationButton = rootView.findViewById(id);
      if (issueAuthorizationButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // All three views were found; the cast requires the layout root to be a LinearLayout.
      return new LayoutReviewVehicleAuthorizationBinding((LinearLayout) rootView,
          headerTitleTextView, issueAuthorizationButton, recyclerView);
    }
    // Resolves the id left by the failing step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
