/*
 * Binds the item_searchable layout, whose root view is itself the radio button, so bind looks up
 * no children and both fields refer to the same RadioButton object.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

/**
 * @see R.layout.item_searchable
 */
public final class ItemSearchableBinding implements ViewBinding {
    @NonNull
    public final RadioButton rootView;

    @NonNull
    public final RadioButton itemRadioButton;

    public ItemSearchableBinding(@NonNull RadioButton rootView,
            @NonNull RadioButton itemRadioButton) {
        this.rootView = rootView;
        this.itemRadioButton = itemRadioButton;
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView rather than by the inflater, and it needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_searchable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchableBinding bind(@NonNull View rootView) {
        // The annotation does not stop a null argument, so it is checked here and fails with the
        // message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException. The same object then fills both
        // constructor arguments.
        RadioButton radioButton = (RadioButton) rootView;

        return new ItemSearchableBinding((RadioButton) rootView, radioButton);
    }
}
