/*
 * Wraps the item_dashboard layout, a CardView root with an action Button, five TextViews and a
 * status ImageView, so callers set text, images and click handling through final fields. inflate
 * creates the view tree and delegates to bind. bind resolves the seven children by id in field
 * order and constructs the binding. The first absent id ends bind with a NullPointerException that
 * carries that id's resource name. A wrong root or child type ends it with a ClassCastException.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

/**
 * The {@link ViewBinding} class for {@link R.layout#item_dashboard}.
 */
public final class ItemDashboardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView dateDescriptionTextView;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final TextView locationTextView;

    @NonNull
    public final TextView serviceNameTextView;

    @NonNull
    public final TextView servicesDescriptionTextView;

    @NonNull
    public final ImageView statusImageView;

    /**
     * Eight positional parameters, five of them TextViews in a row; a reordered call compiles but
     * fills, say, dateTextView with the location view, so bind's argument order must match this
     * one.
     */
    public ItemDashboardBinding(@NonNull CardView rootView, @NonNull Button actionButton,
            @NonNull TextView dateDescriptionTextView, @NonNull TextView dateTextView,
            @NonNull TextView locationTextView, @NonNull TextView serviceNameTextView,
            @NonNull TextView servicesDescriptionTextView, @NonNull ImageView statusImageView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.dateDescriptionTextView = dateDescriptionTextView;
        this.dateTextView = dateTextView;
        this.locationTextView = locationTextView;
        this.serviceNameTextView = serviceNameTextView;
        this.servicesDescriptionTextView = servicesDescriptionTextView;
        this.statusImageView = statusImageView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done afterwards with addView,
        // so that bind gets the inflated root and not the parent. attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.item_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDashboardBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Seven lookups in declaration order; if both dateTextView and statusImageView are
            // absent, the exception names dateTextView because its check runs first.
            id = R.id.actionButton;
            // Casting the found View to Button throws ClassCastException if the actionButton id
            // belongs to another widget type.
            Button actionButton = (Button) rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.dateDescriptionTextView;
            TextView dateDescriptionTextView = (TextView) rootView.findViewById(id);
            if (dateDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.dateTextView;
            TextView dateTextView = (TextView) rootView.findViewById(id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.locationTextView;
            TextView locationTextView = (TextView) rootView.findViewById(id);
            if (locationTextView == null) {
                break missingId;
            }

            // serviceNameTextView and servicesDescriptionTextView differ by only a few letters;
            // each lookup must use its own R.id, or the same view ends up in both fields without
            // any error.
            id = R.id.serviceNameTextView;
            TextView serviceNameTextView = (TextView) rootView.findViewById(id);
            if (serviceNameTextView == null) {
                break missingId;
            }

            id = R.id.servicesDescriptionTextView;
            TextView servicesDescriptionTextView = (TextView) rootView.findViewById(id);
            if (servicesDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.statusImageView;
            ImageView statusImageView = (ImageView) rootView.findViewById(id);
            if (statusImageView == null) {
                break missingId;
            }

            // The root must be a CardView; any other root type fails this cast after all seven
            // children were already found.
            return new ItemDashboardBinding((CardView) rootView, actionButton, dateDescriptionTextView,
                    dateTextView, locationTextView, serviceNameTextView, servicesDescriptionTextView,
                    statusImageView);
        }
        // Reached only through a break, so id still holds the value assigned just before the
        // failed check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
