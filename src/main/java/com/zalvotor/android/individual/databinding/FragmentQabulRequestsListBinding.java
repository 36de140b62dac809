/*
 * Binds the fragment_qabul_requests_list layout to a toolbar, a content frame, a recycler list and
 * included error, loading and retryable empty-state layouts, each wrapped in its own nested
 * binding. Instances come from inflate, which inflates the layout and delegates to bind, or from
 * bind on an existing tree. All fields are fixed at construction.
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
import com.evdara.android.common.databinding.LayoutNoContentWithRetryBinding;
import com.zalvotor.android.individual.R;

/**
 * An immutable class that holds a reference to a {@link ViewBinding} for an XML file.
 */
public final class FragmentQabulRequestsListBinding implements ViewBinding {
    /**
     * rootView itself, cast to ConstraintLayout in bind. getRoot returns this reference.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final LayoutErrorBinding errorView;

    @NonNull
    public final LayoutLoaderPrimaryBinding loadingView;

    /**
     * Wraps the included view with id noContentView in LayoutNoContentWithRetryBinding. Callers
     * reach its children through that binding.
     */
    @NonNull
    public final LayoutNoContentWithRetryBinding noContentView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Assigns the six view references and the root without checking them. bind supplies them only
     * after every lookup has succeeded.
     */
    public FragmentQabulRequestsListBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout contentView,
            @NonNull LayoutErrorBinding errorView, @NonNull LayoutLoaderPrimaryBinding loadingView,
            @NonNull LayoutNoContentWithRetryBinding noContentView, @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.contentView = contentView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.noContentView = noContentView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentQabulRequestsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToParent false, so the returned root is
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQabulRequestsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params. attachToRoot is false so that the returned
        // View is the inflated root, which bind needs in order to cast it to ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_qabul_requests_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQabulRequestsListBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // Lookups run in the order contentView, errorView, loadingView, noContentView,
        // recyclerView, toolbar. The first null ends the block with id still set to that view, and
        // no later lookup runs.
        missingId: {
            id = R.id.contentView;
            FrameLayout contentView = rootView.findViewById(id);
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

            id = R.id.noContentView;
            View noContentView = rootView.findViewById(id);
            if (noContentView == null) {
                break missingId;
            }
            LayoutNoContentWithRetryBinding binding_noContentView = LayoutNoContentWithRetryBinding.bind(noContentView);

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

            // Only reached when all six views are present. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new FragmentQabulRequestsListBinding((ConstraintLayout) rootView, contentView, binding_errorView,
                    binding_loadingView, binding_noContentView, recyclerView, toolbar);
        }
        // The failed id is converted to its resource name so the NullPointerException message
        // reads as a name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
