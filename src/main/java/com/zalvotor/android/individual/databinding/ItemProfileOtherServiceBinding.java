/*
 * Wraps an inflated item_profile_other_service layout and holds direct references to its
 * ConstraintLayout root, its header image and its two header text views. Both inflate methods end
 * in bind, and bind can also be given a view that is already inflated. bind looks each child up by
 * id and builds the instance only when all three are found, so every field is set once and is
 * never null afterwards.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

public final class ItemProfileOtherServiceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView headerDescriptionTextView;

    @NonNull
    public final ImageView headerImageView;

    @NonNull
    public final TextView headerTitleTextView;

    public ItemProfileOtherServiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView headerDescriptionTextView, @NonNull ImageView headerImageView,
            @NonNull TextView headerTitleTextView) {
        this.rootView = rootView;
        this.headerDescriptionTextView = headerDescriptionTextView;
        this.headerImageView = headerImageView;
        this.headerTitleTextView = headerTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileOtherServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent lets the inflater build matching layout parameters, but attach is always
     * false here; attaching is done by addView instead, so a true flag with a null parent throws
     * NullPointerException.
     */
    @NonNull
    public static ItemProfileOtherServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_profile_other_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileOtherServiceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The lookups run in a fixed order, so if the image and the title are both missing, the
        // image id is the one reported.
        missingId: {
            id = R.id.headerDescriptionTextView;
            TextView headerDescriptionTextView = rootView.findViewById(id);
            if (headerDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.headerImageView;
            ImageView headerImageView = rootView.findViewById(id);
            if (headerImageView == null) {
                break missingId;
            }

            id = R.id.headerTitleTextView;
            TextView headerTitleTextView = rootView.findViewById(id);
            if (headerTitleTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the given root is not a ConstraintLayout,
            // even if all three children were found.
            return new ItemProfileOtherServiceBinding((ConstraintLayout) rootView,
                    headerDescriptionTextView, headerImageView, headerTitleTextView);
        }
        // getResourceName turns the integer id into its full name (package:id/entry), so the
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
