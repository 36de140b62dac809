/*
 * Holds direct references to the views of the pick-time-slot fragment layout so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind finds each required child by id and passes them to the constructor only when all are
 * present. A missing child ends binding with an exception naming its id. Three ids resolve to
 * included layouts, which are wrapped in their own binding objects instead of being stored as raw
 * views, and no field changes after construction.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutNoContentBinding;
import com.zalvotor.android.individual.R;

public final class FragmentPickTimeSlotBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to ConstraintLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * First of seven date text views numbered 1 to 7; bind fails the whole binding if any of the
   * seven is absent.
   */
  @NonNull
  public final TextView date1TextView;

  @NonNull
  public final TextView date2TextView;

  @NonNull
  public final TextView date3TextView;

  @NonNull
  public final TextView date4TextView;

  @NonNull
  public final TextView date5TextView;

  @NonNull
  public final TextView date6TextView;

  @NonNull
  public final TextView date7TextView;

  /**
   * First of seven day text views numbered 1 to 7, looked up after all the date views, so a
   * missing date view is reported before any missing day view.
   */
  @NonNull
  public final TextView day1TextView;

  @NonNull
  public final TextView day2TextView;

  @NonNull
  public final TextView day3TextView;

  @NonNull
  public final TextView day4TextView;

  @NonNull
  public final TextView day5TextView;

  @NonNull
  public final TextView day6TextView;

  @NonNull
  public final TextView day7TextView;

  /**
   * Nested binding for the included error layout: bind finds the include's root by id and passes
   * it to LayoutErrorBinding.bind, so callers reach that layout's children through this object.
   */
  @NonNull
  public final LayoutErrorBinding errorView;

  /**
   * One of seven LinearLayouts named first to seventh; fields and constructor parameters follow
   * the alphabetical order of the names, not ordinal order, so fifth comes before first.
   */
  @NonNull
  public final LinearLayout fifth;

  @NonNull
  public final LinearLayout first;

  @NonNull
  public final LinearLayout fourth;

  /**
   * Nested binding for the included loader layout, built from the include's root like errorView.
   */
  @NonNull
  public final LayoutLoaderPrimaryBinding innerLoadingView;

  @NonNull
  public final LayoutNoContentBinding noContentView;

  @NonNull
  public final FrameLayout schedulesContainer;

  @NonNull
  public final LinearLayout second;

  @NonNull
  public final View separator2;

  @NonNull
  public final LinearLayout seventh;

  @NonNull
  public final LinearLayout sixth;

  /**
   * Nothing here sets an adapter or layout manager on this list; the owner has to supply both.
   */
  @NonNull
  public final RecyclerView slotsRecyclerView;

  @NonNull
  public final LinearLayout third;

  /**
   * Stores the references without any checks; the non-null guarantee comes from bind, so a direct
   * caller has to supply real views itself.
   */
  public FragmentPickTimeSlotBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView date1TextView, @NonNull TextView date2TextView,
      @NonNull TextView date3TextView, @NonNull TextView date4TextView,
      @NonNull TextView date5TextView, @NonNull TextView date6TextView,
      @NonNull TextView date7TextView, @NonNull TextView day1TextView,
      @NonNull TextView day2TextView, @NonNull TextView day3TextView,
      @NonNull TextView day4TextView, @NonNull TextView day5TextView,
      @NonNull TextView day6TextView, @NonNull TextView day7TextView,
      @NonNull LayoutErrorBinding errorView, @NonNull LinearLayout fifth,
      @NonNull LinearLayout first, @NonNull LinearLayout fourth,
      @NonNull LayoutLoaderPrimaryBinding innerLoadingView,
      @NonNull LayoutNoContentBinding noContentView, @NonNull FrameLayout schedulesContainer,
      @NonNull LinearLayout second, @NonNull View separator2, @NonNull LinearLayout seventh,
      @NonNull LinearLayout sixth, @NonNull RecyclerView slotsRecyclerView,
      @NonNull LinearLayout third) {
    this.rootView = rootView;
    this.date1TextView = date1TextView;
    this.date2TextView = date2TextView;
    this.date3TextView = date3TextView;
    this.date4TextView = date4TextView;
    this.date5TextView = date5TextView;
    this.date6TextView = date6TextView;
    this.date7TextView = date7TextView;
    this.day1TextView = day1TextView;
    this.day2TextView = day2TextView;
    this.day3TextView = day3TextView;
    this.day4TextView = day4TextView;
    this.day5TextView = day5TextView;
    this.day6TextView = day6TextView;
    this.day7TextView = day7TextView;
    this.errorView = errorView;
    this.fifth = fifth;
    this.first = first;
    this.fourth = fourth;
    this.innerLoadingView = innerLoadingView;
    this.noContentView = noContentView;
    this.schedulesContainer = schedulesContainer;
    this.second = second;
    this.separator2 = separator2;
    this.seventh = seventh;
    this.sixth = sixth;
    this.slotsRecyclerView = slotsRecyclerView;
    this.third = third;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout attributes are not resolved against any
   * container and the caller attaches the root itself.
   */
  @NonNull
  public static FragmentPickTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout attributes become parameters for that
   * container type; attaching is handled separately below.
   */
  @NonNull
  public static FragmentPickTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, which
    // bind needs to cast and search.
    View root = inflater.inflate(R.layout.fragment_pick_time_slot, parent, false);
    // With attachToParent true, parent is dereferenced directly, so a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order, alphabetical by field name, and builds the binding
   * only when each lookup succeeds; with several ids missing, only the first in that order is
   * reported.
   */
  @NonNull
  public static FragmentPickTimeSlotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Successful binding returns from inside this block, so only a break reaches the code after
    // it, and id then names the failed lookup.
    missingId: {
      // Each step sets id before its lookup; assigning it after findViewById would make a break
      // report the previous view's id instead.
      id = R.id.date1TextView;
      // findViewById searches rootView and its descendants and is generic, so the result is cast
      // to TextView on assignment; a view of another type under this id throws ClassCastException
      // instead of breaking out.
      TextView date1TextView = rootView.findViewById(id);
      if (date1TextView == null) {
        break missingId;
      }

      id = R.id.date2TextView;
      TextView date2TextView = rootView.findViewById(id);
      if (date2TextView == null) {
        break missingId;
      }

      id = R.id.date3TextView;
      TextView date3TextView = rootView.findViewById(id);
      if (date3TextView == null) {
        break missingId;
      }

      id = R.id.date4TextView;
      TextView date4TextView = rootView.findViewById(id);
      if (date4TextView == null) {
        break missingId;
      }

      id = R.id.date5TextView;
      TextView date5TextView = rootView.findViewById(id);
      if (date5TextView == null) {
        break missingId;
      }

      id = R.id.date6TextView;
      TextView date6TextView = rootView.findViewById(id);
      if (date6TextView == null) {
        break missingId;
      }

      id = R.id.date7TextView;
      TextView date7TextView = rootView.findViewById(id);
      if (date7TextView == null) {
        break missingId;
      }

      id = R.id.day1TextView;
      TextView day1TextView = rootView.findViewById(id);
      if (day1TextView == null) {
        break missingId;
      }

      id = R.id.day2TextView;
      TextView day2TextView = rootView.findViewById(id);
      if (day2TextView == null) {
        break missingId;
      }

      id = R.id.day3TextView;
      TextView day3TextView = rootView.findViewById(id);
      if (day3TextView == null) {
        break missingId;
      }

      id = R.id.day4TextView;
      TextView day4TextView = rootView.findViewById(id);
      if (day4TextView == null) {
        break missingId;
      }

      id = R.id.day5TextView;
      TextView day5TextView = rootView.findViewById(id);
      if (day5TextView == null) {
        break missingId;
      }

      id = R.id.day6TextView;
      TextView day6TextView = rootView.findViewById(id);
      if (day6TextView == null) {
        break missingId;
      }

      id = R.id.day7TextView;
      TextView day7TextView = rootView.findViewById(id);
      if (day7TextView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorViewRoot = rootView.findViewById(id);
      if (errorViewRoot == null) {
        break missingId;
      }
      LayoutErrorBinding errorView = LayoutErrorBinding.bind(errorViewRoot);

      id = R.id.fifth;
      LinearLayout fifth = rootView.findViewById(id);
      if (fifth == null) {
        break missingId;
      }

      id = R.id.first;
      LinearLayout first = rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }

      id = R.id.fourth;
      LinearLayout fourth = rootView.findViewById(id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.innerLoadingView;
      View innerLoadingViewRoot = rootView.findViewById(id);
      if (innerLoadingViewRoot == null) {
        break missingId;
      }
      LayoutLoaderPrimaryBinding innerLoadingView = LayoutLoaderPrimaryBinding.bind(innerLoadingViewRoot);

      id = R.id.noContentView;
      View noContentViewRoot = rootView.findViewById(id);
      if (noContentViewRoot == null) {
        break missingId;
      }
      LayoutNoContentBinding noContentView = LayoutNoContentBinding.bind(noContentViewRoot);

      id = R.id.schedulesContainer;
      FrameLayout schedulesContainer = rootView.findViewById(id);
      if (schedulesContainer == null) {
        break missingId;
      }

      id = R.id.second;
      LinearLayout second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = rootView.findViewById(id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.seventh;
      LinearLayout seventh = rootView.findViewById(id);
      if (seventh == null) {
        break missingId;
      }

      id = R.id.sixth;
      LinearLayout sixth = rootView.findViewById(id);
      if (sixth == null) {
        break missingId;
      }

      id = R.id.slotsRecyclerView;
      RecyclerView slotsRecyclerView = rootView.findViewById(id);
      if (slotsRecyclerView == null) {
        break missingId;
      }

      id = R.id.third;
      LinearLayout third = rootView.findViewById(id);
      if (third == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout; the null checks
      // above do not cover that case.
      return new FragmentPickTimeSlotBinding((ConstraintLayout) rootView, date1TextView,
          date2TextView, date3TextView, date4TextView, date5TextView, date6TextView, date7TextView,
          day1TextView, day2TextView, day3TextView, day4TextView, day5TextView, day6TextView,
          day7TextView, errorView, fifth, first, fourth, innerLoadingView, noContentView,
          schedulesContainer, second, separator2, seventh, sixth, slotsRecyclerView, third);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced, so code handling a
    // failed bind has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
