/*
 * Wraps the item_authorizer layout: a RelativeLayout root holding two TextViews and two
 * ImageViews, exposed as final fields. The inflate overloads create the tree and pass its root to
 * bind. bind finds the four children by id in a fixed order and builds the binding through the
 * constructor. An absent id stops bind with a NullPointerException naming that id. A child of the
 * wrong widget type, or a root that is not a RelativeLayout, stops it with a ClassCastException.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

/**
 * The {@link ViewBinding} class for {@link R.layout#item_authorizer}.
 */
public final class ItemAuthorizerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView detailsTextView;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final ImageView tickImageView;

    /**
     * Arguments are positional, and the two TextViews and two ImageViews share types, so swapping
     * detailsTextView and nameTextView, or logoImageView and tickImageView, still compiles but
     * binds the wrong views.
     */
    public ItemAuthorizerBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView detailsTextView, @NonNull ImageView logoImageView,
            @NonNull TextView nameTextView, @NonNull ImageView tickImageView) {
        this.rootView = rootView;
        this.detailsTextView = detailsTextView;
        this.logoImageView = logoImageView;
        this.nameTextView = nameTextView;
        this.tickImageView = tickImageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAuthorizerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAuthorizerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that bind receives the new root rather than the
        // parent, which LayoutInflater would return when attaching. The manual addView then does
        // the attaching, and it requires a non-null parent.
        View root = inflater.inflate(R.layout.item_authorizer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAuthorizerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run details, logo, name, tick; when several are absent, only the first in
            // this order is reported.
            id = R.id.detailsTextView;
            TextView detailsTextView = (TextView) rootView.findViewById(id);
            if (detailsTextView == null) {
                break missingId;
            }

            id = R.id.logoImageView;
            // findViewById returns a plain View, so this cast throws ClassCastException if the
            // logoImageView id sits on a widget that is not an ImageView.
            ImageView logoImageView = (ImageView) rootView.findViewById(id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = (TextView) rootView.findViewById(id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.tickImageView;
            ImageView tickImageView = (ImageView) rootView.findViewById(id);
            if (tickImageView == null) {
                break missingId;
            }

            return new ItemAuthorizerBinding((RelativeLayout) rootView, detailsTextView, logoImageView,
                    nameTextView, tickImageView);
        }
        // getResourceName returns the full package:type/entry form, so a missing tickImageView
        // yields a message ending in :id/tickImageView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
