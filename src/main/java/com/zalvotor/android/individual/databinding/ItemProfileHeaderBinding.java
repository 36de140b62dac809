/*
 * Wraps the item_profile_header layout, a FrameLayout root with one header title TextView. The
 * inflate overloads build the tree and hand the root to bind. bind looks up the single child and
 * constructs the binding, or throws a NullPointerException naming the missing id.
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
 * The {@link ViewBinding} class for {@link R.layout#item_profile_header}.
 */
public final class ItemProfileHeaderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView headerTitleTextView;

    /**
     * Positional arguments; the root must be the FrameLayout itself and not the title view.
     */
    public ItemProfileHeaderBinding(@NonNull FrameLayout rootView,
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
    public static ItemProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so that bind receives the item root rather than the parent.
        // It then attaches with addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_profile_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileHeaderBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // With only one child, the labeled block has a single exit. id can only be
        // R.id.headerTitleTextView when the error path is reached.
        missingId: {
            id = R.id.headerTitleTextView;
            TextView headerTitleTextView = (TextView) rootView.findViewById(id);
            if (headerTitleTextView == null) {
                break missingId;
            }

            // ClassCastException results if the layout's root is not a FrameLayout.
            return new ItemProfileHeaderBinding((FrameLayout) rootView, headerTitleTextView);
        }
        // The exception message carries the full resource name, in the
        // package:id/headerTitleTextView form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
