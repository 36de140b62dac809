/*
 * Binds the seven required child views of the fragment_document_replacement_list layout into final
 * fields, with no included sub-layout bindings. inflate builds the tree and hands its root to
 * bind, which looks up each id in field order; the first miss skips construction and throws a
 * NullPointerException carrying that id's resource name.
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
import com.zenrenex.common.widget.ReadMoreInformationButton;

public final class FragmentDocumentReplacementListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button chooseBranchButton;

  @NonNull
  public final TextView headerTitleTextView;

  /**
   * Declared as ReadMoreInformationButton; bind assigns the findViewById result to that type, so
   * the view under this id must be that class.
   */
  @NonNull
  public final ReadMoreInformationButton readMoreInformationTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleTextView;

  /**
   * Plain View fields view and view1 are looked up like the others and must exist even though no
   * narrower type is required.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Stores arguments unchecked; only bind ensures they came from successful lookups.
   */
  public FragmentDocumentReplacementListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button chooseBranchButton, @NonNull TextView headerTitleTextView,
      @NonNull ReadMoreInformationButton readMoreInformationTextView,
      @NonNull RecyclerView recyclerView, @NonNull TextView subtitleTextView, @NonNull View view,
      @NonNull View view1) {
    this.rootView = rootView;
    this.chooseBranchButton = chooseBranchButton;
    this.headerTitleTextView = headerTitleTextView;
    this.readMoreInformationTextView = readMoreInformationTextView;
    this.recyclerView = recyclerView;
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
  public static FragmentDocumentReplacementListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout root has no container to derive LayoutParams
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentReplacementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so bind gets the layout root instead of parent.
    View root = inflater.inflate(R.layout.fragment_document_replacement_list, parent, false);
    // Calling with true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentReplacementListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so a break leaves the failing id behind.
    int id;
    missingId: {
      id = R.id.chooseBranchButton;
      Button chooseBranchButton = rootView.findViewById(id);
      if (chooseBranchButton == null) {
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

      // The root cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new FragmentDocumentReplacementListBinding((ConstraintLayout) rootView,
          chooseBranchButton, headerTitleTextView, readMoreInformationTextView, recyclerView,
          subtitleTextView, view, view1);
    }
    // Reached only via break: with view1 absent, the six earlier lookups succeed, id is
    // R.id.view1, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
