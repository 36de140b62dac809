/*
 * Holds typed references to the views of the fragment_file_picker layout: seven text views, five
 * LinearLayouts besides the root, two AppCompatImageViews, a RelativeImageView, a SectionView and
 * a plain View named view3. inflate builds the tree from that layout and gives its root to bind,
 * and bind can also be called on a tree built elsewhere. bind resolves the seventeen ids one by
 * one, in field order, and only when all of them are found does it call the constructor. A missing
 * id stops the lookups and raises a NullPointerException with that id's resource name. Unlike the
 * other bindings here, this one has no included layouts, so every field is a direct view.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;
import com.zalvotor.android.individual.common.picker.view.RelativeImageView;
import com.zenrenex.common.widget.SectionView;

public final class FragmentFilePickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final LinearLayout attachLinearLayout;

  /**
   * Typed RelativeImageView, while attachedImageView1 below is an AppCompatImageView; bind casts
   * each found view to its own field's type, so the widget under each id must match that type or
   * the cast throws ClassCastException.
   */
  @NonNull
  public final RelativeImageView attachedImageView;

  @NonNull
  public final AppCompatImageView attachedImageView1;

  @NonNull
  public final LinearLayout attachmentHintLinearLayout;

  @NonNull
  public final TextView attachmentHintTextView;

  @NonNull
  public final LinearLayout attachmentLinearLayout;

  @NonNull
  public final TextView attachmentSizeErrorTextView;

  @NonNull
  public final AppCompatImageView hintImageView;

  @NonNull
  public final LinearLayout maxSizeLinearLayout;

  @NonNull
  public final LinearLayout pdfAttachLinearLayout;

  @NonNull
  public final TextView pdfNameTextView;

  @NonNull
  public final TextView pdfSizeTextView;

  @NonNull
  public final TextView replaceAttachmentTextView;

  @NonNull
  public final SectionView sectionView;

  @NonNull
  public final TextView tapToPreviewInFullScreen;

  /**
   * Held as a plain View, so bind applies no cast to it, and any widget type under R.id.view3 is
   * accepted.
   */
  @NonNull
  public final View view3;

  /**
   * Besides the root there are five LinearLayout, seven TextView and two AppCompatImageView
   * parameters. The constructor call in bind must list its arguments in exactly this order, since
   * a swap between same-typed views still compiles but binds fields to the wrong widgets.
   */
  public FragmentFilePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionTextView, @NonNull LinearLayout attachLinearLayout,
      @NonNull RelativeImageView attachedImageView, @NonNull AppCompatImageView attachedImageView1,
      @NonNull LinearLayout attachmentHintLinearLayout, @NonNull TextView attachmentHintTextView,
      @NonNull LinearLayout attachmentLinearLayout, @NonNull TextView attachmentSizeErrorTextView,
      @NonNull AppCompatImageView hintImageView, @NonNull LinearLayout maxSizeLinearLayout,
      @NonNull LinearLayout pdfAttachLinearLayout, @NonNull TextView pdfNameTextView,
      @NonNull TextView pdfSizeTextView, @NonNull TextView replaceAttachmentTextView,
      @NonNull SectionView sectionView, @NonNull TextView tapToPreviewInFullScreen,
      @NonNull View view3) {
    this.rootView = rootView;
    this.actionTextView = actionTextView;
    this.attachLinearLayout = attachLinearLayout;
    this.attachedImageView = attachedImageView;
    this.attachedImageView1 = attachedImageView1;
    this.attachmentHintLinearLayout = attachmentHintLinearLayout;
    this.attachmentHintTextView = attachmentHintTextView;
    this.attachmentLinearLayout = attachmentLinearLayout;
    this.attachmentSizeErrorTextView = attachmentSizeErrorTextView;
    this.hintImageView = hintImageView;
    this.maxSizeLinearLayout = maxSizeLinearLayout;
    this.pdfAttachLinearLayout = pdfAttachLinearLayout;
    this.pdfNameTextView = pdfNameTextView;
    this.pdfSizeTextView = pdfSizeTextView;
    this.replaceAttachmentTextView = replaceAttachmentTextView;
    this.sectionView = sectionView;
    this.tapToPreviewInFullScreen = tapToPreviewInFullScreen;
    this.view3 = view3;
  }

  /**
   * Returns the LinearLayout root that bind received; callers use it as the top of this layout's
   * tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and is not attached anywhere.
   */
  @NonNull
  public static FragmentFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params at inflation, because attachToRoot is always false
   * here. The root is added with addView only when attachToParent is true, which requires a
   * non-null parent, and it is bound after that step.
   */
  @NonNull
  public static FragmentFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_file_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilePickerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first null breaks out to the throw below, so later ids are never checked. For example,
    // with both pdfNameTextView and sectionView missing, only pdfNameTextView is reported, because
    // it comes earlier in this order.
    missingId: {
      id = R.id.actionTextView;
      TextView actionTextView = (TextView) rootView.findViewById(id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.attachLinearLayout;
      LinearLayout attachLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (attachLinearLayout == null) {
        break missingId;
      }

      id = R.id.attachedImageView;
      RelativeImageView attachedImageView = (RelativeImageView) rootView.findViewById(id);
      if (attachedImageView == null) {
        break missingId;
      }

      id = R.id.attachedImageView1;
      AppCompatImageView attachedImageView1 = (AppCompatImageView) rootView.findViewById(id);
      if (attachedImageView1 == null) {
        break missingId;
      }

      id = R.id.attachmentHintLinearLayout;
      LinearLayout attachmentHintLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (attachmentHintLinearLayout == null) {
        break missingId;
      }

      id = R.id.attachmentHintTextView;
      TextView attachmentHintTextView = (TextView) rootView.findViewById(id);
      if (attachmentHintTextView == null) {
        break missingId;
      }

      id = R.id.attachmentLinearLayout;
      LinearLayout attachmentLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (attachmentLinearLayout == null) {
        break missingId;
      }

      id = R.id.attachmentSizeErrorTextView;
      TextView attachmentSizeErrorTextView = (TextView) rootView.findViewById(id);
      if (attachmentSizeErrorTextView == null) {
        break missingId;
      }

      id = R.id.hintImageView;
      AppCompatImageView hintImageView = (AppCompatImageView) rootView.findViewById(id);
      if (hintImageView == null) {
        break missingId;
      }

      id = R.id.maxSizeLinearLayout;
      LinearLayout maxSizeLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (maxSizeLinearLayout == null) {
        break missingId;
      }

      id = R.id.pdfAttachLinearLayout;
      LinearLayout pdfAttachLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (pdfAttachLinearLayout == null) {
        break missingId;
      }

      id = R.id.pdfNameTextView;
      TextView pdfNameTextView = (TextView) rootView.findViewById(id);
      if (pdfNameTextView == null) {
        break missingId;
      }

      id = R.id.pdfSizeTextView;
      TextView pdfSizeTextView = (TextView) rootView.findViewById(id);
      if (pdfSizeTextView == null) {
        break missingId;
      }

      id = R.id.replaceAttachmentTextView;
      TextView replaceAttachmentTextView = (TextView) rootView.findViewById(id);
      if (replaceAttachmentTextView == null) {
        break missingId;
      }

      id = R.id.sectionView;
      SectionView sectionView = (SectionView) rootView.findViewById(id);
      if (sectionView == null) {
        break missingId;
      }

      id = R.id.tapToPreviewInFullScreen;
      TextView tapToPreviewInFullScreen = (TextView) rootView.findViewById(id);
      if (tapToPreviewInFullScreen == null) {
        break missingId;
      }

      id = R.id.view3;
      // No cast here, unlike the other lookups, because the field is a plain View; only a missing
      // id can stop this step.
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Reaching this line means all seventeen lookups succeeded. The root is cast to LinearLayout
      // unchecked, so a different top element throws ClassCastException.
      return new FragmentFilePickerBinding((LinearLayout) rootView, actionTextView,
          attachLinearLayout, attachedImageView, attachedImageView1, attachmentHintLinearLayout,
          attachmentHintTextView, attachmentLinearLayout, attachmentSizeErrorTextView, hintImageView,
          maxSizeLinearLayout, pdfAttachLinearLayout, pdfNameTextView, pdfSizeTextView,
          replaceAttachmentTextView, sectionView, tapToPreviewInFullScreen, view3);
    }
    // getResourceName maps the last assigned id to its package:type/entry name. If only view3 were
    // absent, id would hold R.id.view3 and the message would end with id/view3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
