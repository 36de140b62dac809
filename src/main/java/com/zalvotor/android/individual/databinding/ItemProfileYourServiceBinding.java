/*
 * Wraps an inflated item_profile_your_service layout, keeping its LinearLayout root, an action
 * image and an action text view. Every inflate path ends in bind, which finds both children by id
 * under the root and creates the binding only when both exist. When one is missing, it throws a
 * NullPointerException that names it.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

public final class ItemProfileYourServiceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView actionImageView;

    @NonNull
    public final TextView actionItemTextView;

    public ItemProfileYourServiceBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView actionImageView, @NonNull TextView actionItemTextView) {
        this.rootView = rootView;
        this.actionImageView = actionImageView;
        this.actionItemTextView = actionItemTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileYourServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation; the view is added to it by
     * addView only when attachToParent is true, and that call needs a non-null parent.
     */
    @NonNull
    public static ItemProfileYourServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_profile_your_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileYourServiceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // If neither child is present, the image id is reported, because it is checked first.
        missingId: {
            id = R.id.actionImageView;
            ImageView actionImageView = rootView.findViewById(id);
            if (actionImageView == null) {
                break missingId;
            }

            id = R.id.actionItemTextView;
            TextView actionItemTextView = rootView.findViewById(id);
            if (actionItemTextView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException, after both
            // lookups have already succeeded.
            return new ItemProfileYourServiceBinding((LinearLayout) rootView, actionImageView,
                    actionItemTextView);
        }
        // The integer id is resolved to its resource name, so the exception text names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
