/*
 * Binds the fragment_qabul_request_details layout into one object whose final fields point at its
 * toolbar, content frame, recycler list and three included state layouts. inflate builds the view
 * tree and hands its root to bind. bind can also be called on a tree the caller already inflated.
 * bind looks up every required id once, so later code reads fields instead of searching the tree
 * again, and the object holds nothing besides these references.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBubbleBinding;
import com.zalvotor.android.individual.R;

/**
 * An immutable class that holds a reference to a {@link ViewBinding} for an XML file.
 */
public final class FragmentQabulRequestDetailsBinding implements ViewBinding {
    /**
     * This is the same view that was passed to bind, cast to ConstraintLayout. getRoot returns it
     * so the caller can attach it or set it as content.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout contentView;

    /**
     * A nested binding that wraps the included view with id error_view, so that view's children
     * are reached through this binding's own fields.
     */
    @NonNull
    public final LayoutErrorBinding errorView;

    @NonNull
    public final LayoutLoaderPrimaryBubbleBinding loadingBubbleView;

    @NonNull
    public final LayoutLoaderPrimaryBinding loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    public FragmentQabulRequestDetailsBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout contentView,
            @NonNull LayoutErrorBinding errorView, @NonNull LayoutLoaderPrimaryBubbleBinding loadingBubbleView,
            @NonNull LayoutLoaderPrimaryBinding loadingView, @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.contentView = contentView;
        this.errorView = errorView;
        this.loadingBubbleView = loadingBubbleView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentQabulRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root element's layout_ attributes produce no layout params until
        // the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQabulRequestDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false here even when attachToParent is true. The parent only supplies
        // layout params, and the manual addView below keeps the inflated root, not the parent, as
        // the view that bind receives.
        View root = inflater.inflate(R.layout.fragment_qabul_request_details, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQabulRequestDetailsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // id is set before every lookup, so after a break it still names the view that failed. For
        // example, if contentView exists but error_view does not, the message names error_view.
        missingId: {
            id = R.id.contentView;
            FrameLayout contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.error_view;
            View errorView = rootView.findViewById(id);
            if (errorView == null) {
                break missingId;
            }
            LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

            id = R.id.loadingBubbleView;
            View loadingBubbleView = rootView.findViewById(id);
            if (loadingBubbleView == null) {
                break missingId;
            }
            LayoutLoaderPrimaryBubbleBinding binding_loadingBubbleView = LayoutLoaderPrimaryBubbleBinding.bind(loadingBubbleView);

            id = R.id.loadingView;
            View loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            LayoutLoaderPrimaryBinding binding_loadingView = LayoutLoaderPrimaryBinding.bind(loadingView);

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new FragmentQabulRequestDetailsBinding((ConstraintLayout) rootView, contentView, binding_errorView,
                    binding_loadingBubbleView, binding_loadingView, recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
