/*
 * Wraps the item_person layout: a RelativeLayout root holding a full-name TextView, an id TextView
 * and a picture ImageView, reachable as final fields. Both inflate overloads end in bind. bind
 * checks the three children in declaration order and builds the binding from them. The first
 * missing id ends bind with a NullPointerException naming it, and a root or child of an unexpected
 * type ends it with a ClassCastException.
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
 * The {@link ViewBinding} class for {@link R.layout#item_person}.
 */
public final class ItemPersonBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView employeeFullNameTextView;

    @NonNull
    public final TextView employeeIdTextView;

    @NonNull
    public final ImageView employeePictureImageView;

    /**
     * The two TextView parameters share a type, so swapping employeeFullNameTextView and
     * employeeIdTextView compiles but shows names where ids belong.
     */
    public ItemPersonBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView employeeFullNameTextView, @NonNull TextView employeeIdTextView,
            @NonNull ImageView employeePictureImageView) {
        this.rootView = rootView;
        this.employeeFullNameTextView = employeeFullNameTextView;
        this.employeeIdTextView = employeeIdTextView;
        this.employeePictureImageView = employeePictureImageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The new root is inflated unattached and added with addView, so that bind receives the
        // item's root rather than the parent LayoutInflater would return when attaching. A null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Order of checks decides the message: with the id and picture views both absent, only
            // employeeIdTextView is reported.
            id = R.id.employeeFullNameTextView;
            TextView employeeFullNameTextView = (TextView) rootView.findViewById(id);
            if (employeeFullNameTextView == null) {
                break missingId;
            }

            id = R.id.employeeIdTextView;
            TextView employeeIdTextView = (TextView) rootView.findViewById(id);
            if (employeeIdTextView == null) {
                break missingId;
            }

            id = R.id.employeePictureImageView;
            // Throws ClassCastException if employeePictureImageView is bound to a non-ImageView
            // widget in the layout.
            ImageView employeePictureImageView = (ImageView) rootView.findViewById(id);
            if (employeePictureImageView == null) {
                break missingId;
            }

            // The root cast to RelativeLayout runs last, so a wrong root type is reported only
            // when all three children exist.
            return new ItemPersonBinding((RelativeLayout) rootView, employeeFullNameTextView,
                    employeeIdTextView, employeePictureImageView);
        }
        // id holds the last value assigned before the break, for example R.id.employeeIdTextView
        // when that lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
