/*
 * Binds the item_marital_status layout, whose root view is itself the only TextView, so no child
 * lookup is needed. rootView and maritalStatusTextView both hold the same object, and text set
 * through either field appears in the same view.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

/**
 * The {@link ViewBinding} class for {@link R.layout#item_marital_status}.
 */
public final class ItemMaritalStatusBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView maritalStatusTextView;

    /**
     * Both parameters receive the same view in bind; the constructor itself does not check that
     * they match.
     */
    public ItemMaritalStatusBinding(@NonNull TextView rootView,
            @NonNull TextView maritalStatusTextView) {
        this.rootView = rootView;
        this.maritalStatusTextView = maritalStatusTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMaritalStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMaritalStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_marital_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMaritalStatusBinding bind(@NonNull View rootView) {
        // No findViewById call follows that would fail on a null root, so without this check a
        // binding with null fields could be built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The casts throw ClassCastException if the layout's root is anything other than a
        // TextView.
        return new ItemMaritalStatusBinding((TextView) rootView, (TextView) rootView);
    }
}
