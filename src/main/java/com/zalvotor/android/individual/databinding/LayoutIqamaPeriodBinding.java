/*
 * Gives typed access to the header text and the period radio controls of the layout_iqama_period
 * layout, whose root is a LinearLayout. The inflate overloads build the tree and hand its root to
 * bind. Bind finds four views by id in a fixed order and passes them, with the root, to the
 * constructor. If any view is absent, bind throws, naming the first one it could not find.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

public final class LayoutIqamaPeriodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView iqamaPeriodHeaderTitleTextView;

  @NonNull
  public final RadioButton oneYearRadioButton;

  /**
   * Bind searches for the group and both buttons from the root, not from inside the group. So it
   * does not check that the buttons sit inside periodTypeRadioGroup; any placement under the root
   * passes.
   */
  @NonNull
  public final RadioGroup periodTypeRadioGroup;

  @NonNull
  public final RadioButton twoYearsRadioButton;

  /**
   * Only assigns fields; no validation happens here.
   */
  public LayoutIqamaPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView iqamaPeriodHeaderTitleTextView, @NonNull RadioButton oneYearRadioButton,
      @NonNull RadioGroup periodTypeRadioGroup, @NonNull RadioButton twoYearsRadioButton) {
    this.rootView = rootView;
    this.iqamaPeriodHeaderTitleTextView = iqamaPeriodHeaderTitleTextView;
    this.oneYearRadioButton = oneYearRadioButton;
    this.periodTypeRadioGroup = periodTypeRadioGroup;
    this.twoYearsRadioButton = twoYearsRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIqamaPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIqamaPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root reaches bind. Parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_iqama_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIqamaPeriodBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, a missing
    // oneYearRadioButton leaves id at R.id.oneYearRadioButton, and the group and second button are
    // never searched.
    missingId: {
      id = R.id.iqamaPeriodHeaderTitleTextView;
      TextView iqamaPeriodHeaderTitleTextView = rootView.findViewById(id);
      if (iqamaPeriodHeaderTitleTextView == null) {
        break missingId;
      }

      id = R.id.oneYearRadioButton;
      RadioButton oneYearRadioButton = rootView.findViewById(id);
      if (oneYearRadioButton == null) {
        break missingId;
      }

      id = R.id.periodTypeRadioGroup;
      RadioGroup periodTypeRadioGroup = rootView.findViewById(id);
      if (periodTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.twoYearsRadioButton;
      RadioButton twoYearsRadioButton = rootView.findViewById(id);
      if (twoYearsRadioButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four views are found; another root type
      // throws ClassCastException here.
      return new LayoutIqamaPeriodBinding((LinearLayout) rootView, iqamaPeriodHeaderTitleTextView,
          oneYearRadioButton, periodTypeRadioGroup, twoYearsRadioButton);
    }
    // Id still holds the failing view's id, which is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
