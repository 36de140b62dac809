/*
 * Keeps typed references to the views of the digital driving license review layout, whose root is
 * a CustomNestedScrollView. Both inflate overloads end in bind, which searches the tree for five
 * children by id in a fixed order and builds the object only when all of them are found. A missing
 * child ends in a NullPointerException naming its id.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;
import com.zenrenex.common.widget.CustomNestedScrollView;

public final class FragmentReviewDigitalDrivingLicenseBinding implements ViewBinding {
  @NonNull
  public final CustomNestedScrollView rootView;

  @NonNull
  public final Button activateDigitalIdentityButton;

  @NonNull
  public final TextView noticeTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  public FragmentReviewDigitalDrivingLicenseBinding(@NonNull CustomNestedScrollView rootView,
      @NonNull Button activateDigitalIdentityButton, @NonNull TextView noticeTextView,
      @NonNull RecyclerView recyclerView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.activateDigitalIdentityButton = activateDigitalIdentityButton;
    this.noticeTextView = noticeTextView;
    this.recyclerView = recyclerView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CustomNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewDigitalDrivingLicenseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the full overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewDigitalDrivingLicenseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for that container, while attaching
    // is left to the check below.
    View root = inflater.inflate(R.layout.fragment_review_digital_driving_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewDigitalDrivingLicenseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out with id holding the id just searched; the success path returns
    // inside the block, so the throw below runs only on failure.
    missingId: {
      id = R.id.activateDigitalIdentityButton;
      Button activateDigitalIdentityButton = rootView.findViewById(id);
      if (activateDigitalIdentityButton == null) {
        break missingId;
      }

      id = R.id.noticeTextView;
      TextView noticeTextView = rootView.findViewById(id);
      if (noticeTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // Reached only after all five lookups returned non-null.
      return new FragmentReviewDigitalDrivingLicenseBinding((CustomNestedScrollView) rootView,
          activateDigitalIdentityButton, noticeTextView, recyclerView, subtitleTextView,
          titleTextView);
    }
    // getResourceName gives the full name of the first missing id, for example the entry for
    // titleTextView when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
