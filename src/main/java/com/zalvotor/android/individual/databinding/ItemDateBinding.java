/*
 * Wraps the item_date layout: a ConstraintLayout root with seven date TextViews, seven day
 * TextViews and seven LinearLayouts, 21 children in all, exposed as final fields. The inflate
 * overloads build the tree and pass the root to bind. bind resolves every child by id, fourteen
 * text views first and then the seven layouts. It then calls the 22-parameter constructor in the
 * same order it uses for its lookups. Any absent id stops bind with a NullPointerException naming
 * the first missing id, and any type mismatch stops it with a ClassCastException.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

/**
 * The {@link ViewBinding} class for {@link R.layout#item_date}.
 */
public final class ItemDateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * dateNTextView and dayNTextView come in matched numbers 1 to 7; nothing in the binding links
     * a number to a LinearLayout, so callers that index them must keep that mapping themselves.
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
     * The seven LinearLayout fields are declared in alphabetical order of their names (fifth,
     * first, fourth, second, seventh, sixth, third), not in ordinal order; the constructor and
     * bind follow this same order.
     */
    @NonNull
    public final LinearLayout fifth;

    @NonNull
    public final LinearLayout first;

    @NonNull
    public final LinearLayout fourth;

    @NonNull
    public final LinearLayout second;

    @NonNull
    public final LinearLayout seventh;

    @NonNull
    public final LinearLayout sixth;

    @NonNull
    public final LinearLayout third;

    /**
     * After day7TextView, the layouts are taken in alphabetical order. A caller passing them in
     * ordinal order (first, second, third…) would store the first view in the field fifth, the
     * second view in first, and so on, with no compile error because all seven share the
     * LinearLayout type.
     */
    public ItemDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date1TextView,
            @NonNull TextView date2TextView, @NonNull TextView date3TextView,
            @NonNull TextView date4TextView, @NonNull TextView date5TextView,
            @NonNull TextView date6TextView, @NonNull TextView date7TextView,
            @NonNull TextView day1TextView, @NonNull TextView day2TextView,
            @NonNull TextView day3TextView, @NonNull TextView day4TextView,
            @NonNull TextView day5TextView, @NonNull TextView day6TextView,
            @NonNull TextView day7TextView, @NonNull LinearLayout fifth,
            @NonNull LinearLayout first, @NonNull LinearLayout fourth,
            @NonNull LinearLayout second, @NonNull LinearLayout seventh,
            @NonNull LinearLayout sixth, @NonNull LinearLayout third) {
        // Plain reference assignment with no null checks; @NonNull is not enforced at runtime, so
        // non-null fields rely on construction through bind.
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
        this.fifth = fifth;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.seventh = seventh;
        this.sixth = sixth;
        this.third = third;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container; use the
     * three-argument overload when the row will be placed in a ViewGroup.
     */
    @NonNull
    public static ItemDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is deliberately passed as false here. With true, LayoutInflater would
        // return the parent, and bind would then search the parent rather than the item root.
        // addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findViewById searches the whole subtree under rootView. Duplicate ids inside item_date
     * would resolve to whichever view is found first, and another view of that id would stay
     * unbound.
     */
    @NonNull
    public static ItemDateBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The id variable is overwritten before every lookup, so after a break it names
            // exactly the child that was not found.
            id = R.id.date1TextView;
            TextView date1TextView = (TextView) rootView.findViewById(id);
            if (date1TextView == null) {
                break missingId;
            }

            id = R.id.date2TextView;
            TextView date2TextView = (TextView) rootView.findViewById(id);
            if (date2TextView == null) {
                break missingId;
            }

            id = R.id.date3TextView;
            TextView date3TextView = (TextView) rootView.findViewById(id);
            if (date3TextView == null) {
                break missingId;
            }

            id = R.id.date4TextView;
            TextView date4TextView = (TextView) rootView.findViewById(id);
            if (date4TextView == null) {
                break missingId;
            }

            id = R.id.date5TextView;
            TextView date5TextView = (TextView) rootView.findViewById(id);
            if (date5TextView == null) {
                break missingId;
            }

            id = R.id.date6TextView;
            TextView date6TextView = (TextView) rootView.findViewById(id);
            if (date6TextView == null) {
                break missingId;
            }

            id = R.id.date7TextView;
            TextView date7TextView = (TextView) rootView.findViewById(id);
            if (date7TextView == null) {
                break missingId;
            }

            // Day text views are checked only after all seven date text views exist; with
            // date4TextView and day2TextView both absent, the message names date4TextView.
            id = R.id.day1TextView;
            TextView day1TextView = (TextView) rootView.findViewById(id);
            if (day1TextView == null) {
                break missingId;
            }

            id = R.id.day2TextView;
            TextView day2TextView = (TextView) rootView.findViewById(id);
            if (day2TextView == null) {
                break missingId;
            }

            id = R.id.day3TextView;
            TextView day3TextView = (TextView) rootView.findViewById(id);
            if (day3TextView == null) {
                break missingId;
            }

            id = R.id.day4TextView;
            TextView day4TextView = (TextView) rootView.findViewById(id);
            if (day4TextView == null) {
                break missingId;
            }

            id = R.id.day5TextView;
            TextView day5TextView = (TextView) rootView.findViewById(id);
            if (day5TextView == null) {
                break missingId;
            }

            id = R.id.day6TextView;
            TextView day6TextView = (TextView) rootView.findViewById(id);
            if (day6TextView == null) {
                break missingId;
            }

            id = R.id.day7TextView;
            TextView day7TextView = (TextView) rootView.findViewById(id);
            if (day7TextView == null) {
                break missingId;
            }

            // Layout lookups follow the alphabetical field order, so if both second and third are
            // absent, second is reported (it is checked before third), but if fifth and first are
            // both absent, fifth is reported.
            id = R.id.fifth;
            LinearLayout fifth = (LinearLayout) rootView.findViewById(id);
            if (fifth == null) {
                break missingId;
            }

            id = R.id.first;
            LinearLayout first = (LinearLayout) rootView.findViewById(id);
            if (first == null) {
                break missingId;
            }

            id = R.id.fourth;
            LinearLayout fourth = (LinearLayout) rootView.findViewById(id);
            if (fourth == null) {
                break missingId;
            }

            id = R.id.second;
            LinearLayout second = (LinearLayout) rootView.findViewById(id);
            if (second == null) {
                break missingId;
            }

            id = R.id.seventh;
            LinearLayout seventh = (LinearLayout) rootView.findViewById(id);
            if (seventh == null) {
                break missingId;
            }

            id = R.id.sixth;
            LinearLayout sixth = (LinearLayout) rootView.findViewById(id);
            if (sixth == null) {
                break missingId;
            }

            id = R.id.third;
            LinearLayout third = (LinearLayout) rootView.findViewById(id);
            if (third == null) {
                break missingId;
            }

            // The argument order here must match the constructor's parameter order exactly,
            // including the alphabetical order of the layouts. The cast throws ClassCastException
            // unless the root is a ConstraintLayout.
            return new ItemDateBinding((ConstraintLayout) rootView, date1TextView, date2TextView,
                    date3TextView, date4TextView, date5TextView, date6TextView, date7TextView,
                    day1TextView, day2TextView, day3TextView, day4TextView, day5TextView, day6TextView,
                    day7TextView, fifth, first, fourth, second, seventh, sixth, third);
        }
        // getResourceName turns the numeric id into a package:id/name string, so the message
        // identifies the view by name; an id unknown to these resources would make this call throw
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
