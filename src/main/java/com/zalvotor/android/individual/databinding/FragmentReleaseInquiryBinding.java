/*
 * Binds the fragment_release_inquiry layout, whose root is a LinearLayout, to a toolbar, a
 * RecyclerView that serves as the content view, and included error and loading layouts. inflate
 * creates the tree and hands its root to bind. bind verifies four ids before constructing the
 * object, and the fields stay fixed afterward.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.zalvotor.android.individual.R;

/**
 * An immutable class that holds a reference to a {@link ViewBinding} for an XML file.
 */
public final class FragmentReleaseInquiryBinding implements ViewBinding {
    /**
     * rootView itself, cast to LinearLayout. getRoot narrows its return type to LinearLayout to
     * match.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Here contentView is the RecyclerView itself rather than a container holding one.
     */
    @NonNull
    public final RecyclerView contentView;

    @NonNull
    public final LayoutErrorBinding errorView;

    @NonNull
    public final LayoutLoaderPrimaryBinding loadingView;

    @NonNull
    public final Toolbar toolbar;

    public FragmentReleaseInquiryBinding(@NonNull LinearLayout root, @NonNull RecyclerView contentView,
            @NonNull LayoutErrorBinding errorView, @NonNull LayoutLoaderPrimaryBinding loadingView,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.contentView = contentView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentReleaseInquiryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReleaseInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the inflated root, not the parent, which the
        // LinearLayout cast in bind requires.
        View root = inflater.inflate(R.layout.fragment_release_inquiry, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReleaseInquiryBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // id is updated ahead of each lookup, so a break carries the failed id out. For example,
        // with errorView missing, the message names errorView and the loading and toolbar lookups
        // are skipped.
        missingId: {
            id = R.id.contentView;
            RecyclerView contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.errorView;
            View errorView = rootView.findViewById(id);
            if (errorView == null) {
                break missingId;
            }
            LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

            id = R.id.loadingView;
            View loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            LayoutLoaderPrimaryBinding binding_loadingView = LayoutLoaderPrimaryBinding.bind(loadingView);

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // All four lookups have succeeded. A root that is not a LinearLayout throws
            // ClassCastException.
            return new FragmentReleaseInquiryBinding((LinearLayout) rootView, contentView, binding_errorView,
                    binding_loadingView, toolbar);
        }
        // getResourceName gives the readable name of the failed id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
