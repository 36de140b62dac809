/*
 * Holds typed references to the views of the fragment_review_taqdeer layout, found by inflating
 * that layout or by searching an already inflated root. Both inflate overloads end in bind. bind
 * looks up eleven children directly, with no included layouts, and calls the constructor only when
 * every one has been found. The root is cast to LinearLayout only at that final step.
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
import com.zalvotor.android.individual.common.picker.view.RelativeImageView;
import com.zenrenex.common.widget.SectionView;

public final class FragmentReviewTaqdeerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeImageView attachedImageView;

  @NonNull
  public final SectionView medicalCertificateSection;

  @NonNull
  public final LinearLayout pdfAttachLinearLayout;

  @NonNull
  public final TextView pdfNameTextView;

  @NonNull
  public final TextView pdfSizeTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as a plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View separator2;

  @NonNull
  public final Button submitRequestButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView tapToPreviewInFullScreen;

  @NonNull
  public final TextView titleTextView;

  public FragmentReviewTaqdeerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeImageView attachedImageView,
      @NonNull SectionView medicalCertificateSection,
      @NonNull LinearLayout pdfAttachLinearLayout, @NonNull TextView pdfNameTextView,
      @NonNull TextView pdfSizeTextView, @NonNull RecyclerView recyclerView,
      @NonNull View separator2, @NonNull Button submitRequestButton,
      @NonNull TextView subtitleTextView, @NonNull TextView tapToPreviewInFullScreen,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.attachedImageView = attachedImageView;
    this.medicalCertificateSection = medicalCertificateSection;
    this.pdfAttachLinearLayout = pdfAttachLinearLayout;
    this.pdfNameTextView = pdfNameTextView;
    this.pdfSizeTextView = pdfSizeTextView;
    this.recyclerView = recyclerView;
    this.separator2 = separator2;
    this.submitRequestButton = submitRequestButton;
    this.subtitleTextView = subtitleTextView;
    this.tapToPreviewInFullScreen = tapToPreviewInFullScreen;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewTaqdeerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root's layout_ attributes therefore have no parent to build
    // parameters from, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewTaqdeerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, because true would make inflate return the parent
    // rather than the new root that bind must receive. A non-null parent still provides layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_review_taqdeer, parent, false);
    // attachToParent true needs a non-null parent, which is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewTaqdeerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups go in the order written, and the first absent id is reported. If both
      // submitRequestButton and titleTextView are missing, the message names submitRequestButton.
      id = R.id.attachedImageView;
      // findViewById is generic, so this assignment casts the found view. A view of the wrong type
      // under this id throws ClassCastException instead of breaking out.
      RelativeImageView attachedImageView = rootView.findViewById(id);
      if (attachedImageView == null) {
        break missingId;
      }

      id = R.id.medicalCertificateSection;
      SectionView medicalCertificateSection = rootView.findViewById(id);
      if (medicalCertificateSection == null) {
        break missingId;
      }

      id = R.id.pdfAttachLinearLayout;
      LinearLayout pdfAttachLinearLayout = rootView.findViewById(id);
      if (pdfAttachLinearLayout == null) {
        break missingId;
      }

      id = R.id.pdfNameTextView;
      TextView pdfNameTextView = rootView.findViewById(id);
      if (pdfNameTextView == null) {
        break missingId;
      }

      id = R.id.pdfSizeTextView;
      TextView pdfSizeTextView = rootView.findViewById(id);
      if (pdfSizeTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = rootView.findViewById(id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.submitRequestButton;
      Button submitRequestButton = rootView.findViewById(id);
      if (submitRequestButton == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.tapToPreviewInFullScreen;
      TextView tapToPreviewInFullScreen = rootView.findViewById(id);
      if (tapToPreviewInFullScreen == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all eleven lookups. A root of another type therefore
      // passes every lookup and then fails with ClassCastException.
      return new FragmentReviewTaqdeerBinding((LinearLayout) rootView, attachedImageView,
          medicalCertificateSection, pdfAttachLinearLayout, pdfNameTextView, pdfSizeTextView,
          recyclerView, separator2, submitRequestButton, subtitleTextView, tapToPreviewInFullScreen,
          titleTextView);
    }
    // Only a break reaches this line, because every completed path returns inside the block. id
    // holds the id whose lookup returned null, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
