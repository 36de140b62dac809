/*
 * Wraps the item_authorization layout so callers reach its root ConstraintLayout and three
 * TextViews through final fields instead of repeated lookups. Either inflate overload builds the
 * view tree and hands its root to bind. bind finds each child by id and passes them to the
 * constructor. bind can also be called directly on a view that was inflated elsewhere. A layout
 * that lacks one of the three ids, or whose root is not a ConstraintLayout, fails inside bind
 * rather than later when a field is used.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

/**
 * The {@link ViewBinding} class for {@link R.layout#item_authorization}.
 */
public final class ItemAuthorizationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView idTextView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView statusTextView;

    public ItemAuthorizationBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView idTextView, @NonNull TextView nameTextView,
            @NonNull TextView statusTextView) {
        this.rootView = rootView;
        this.idTextView = idTextView;
        this.nameTextView = nameTextView;
        this.statusTextView = statusTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false even when attaching, because LayoutInflater returns the
     * parent instead of the new root when asked to attach. Passing parent still gives the root
     * layout params suited to it. A true attachToParent needs a non-null parent, since addView is
     * called on it.
     */
    @NonNull
    public static ItemAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_authorization, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAuthorizationBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Ids are checked in field order, so when several are absent the message names only
            // the first one missing.
            id = R.id.idTextView;
            TextView idTextView = (TextView) rootView.findViewById(id);
            if (idTextView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = (TextView) rootView.findViewById(id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.statusTextView;
            TextView statusTextView = (TextView) rootView.findViewById(id);
            if (statusTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ItemAuthorizationBinding((ConstraintLayout) rootView, idTextView, nameTextView,
                    statusTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
