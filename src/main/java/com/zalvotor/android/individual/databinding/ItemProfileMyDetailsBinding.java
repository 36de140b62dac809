/*
 * Wraps the item_profile_my_details layout: a FrameLayout root with one TextView under the id
 * headerTitleTextView, the same id name ItemProfileHeaderBinding uses. Because both names resolve
 * to the same R.id constant, each binding's bind finds whichever layout's title view is under the
 * root it receives. Only the root type is checked, so either binding class accepts either layout.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

/**
 * The {@link ViewBinding} class for {@link R.layout#item_profile_my_details}.
 */
public final class ItemProfileMyDetailsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView headerTitleTextView;

    /**
     * Stores both references without checks; use bind to get a title view taken from the same
     * root.
     */
    public ItemProfileMyDetailsBinding(@NonNull FrameLayout rootView,
            @NonNull TextView headerTitleTextView) {
        this.rootView = rootView;
        this.headerTitleTextView = headerTitleTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileMyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileMyDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachment happens through addView afterwards,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_profile_my_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileMyDetailsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // A single lookup; if it returns null, the block exits with id set to
            // R.id.headerTitleTextView.
            id = R.id.headerTitleTextView;
            TextView headerTitleTextView = (TextView) rootView.findViewById(id);
            if (headerTitleTextView == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a FrameLayout.
            return new ItemProfileMyDetailsBinding((FrameLayout) rootView, headerTitleTextView);
        }
        // The message uses the resource name, not the raw integer, for example one ending in
        // :id/headerTitleTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
