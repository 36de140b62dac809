/*
 * Binds the fragment_register_new_born_details layout, pointing fields at a header title, a
 * register button, a recycler list, a content container and included error, loading and
 * empty-state layouts. It has no toolbar field. inflate builds the tree and passes its root to
 * bind, which resolves seven ids and then constructs the object. The fields stay fixed afterward.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutNoContentBinding;
import com.zalvotor.android.individual.R;

/**
 * An immutable class that holds a reference to a {@link ViewBinding} for an XML file.
 */
public final class FragmentRegisterNewBornDetailsBinding implements ViewBinding {
    /**
     * Both root and contentView are ConstraintLayout. root is rootView itself, while contentView
     * is whatever findViewById returns for id contentView.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final LayoutErrorBinding errorView;

    @NonNull
    public final TextView headerTitleTextView;

    /**
     * A nested binding over the included view with id loadingView, built by
     * LayoutLoaderPrimaryBinding.bind.
     */
    @NonNull
    public final LayoutLoaderPrimaryBinding loadingView;

    /**
     * A LayoutNoContentBinding that wraps the included view with id noContentView.
     */
    @NonNull
    public final LayoutNoContentBinding noContentView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button registerNewbornButton;

    /**
     * Stores the eight references unchecked. bind is the path that guarantees each one is
     * non-null.
     */
    public FragmentRegisterNewBornDetailsBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentView, @NonNull LayoutErrorBinding errorView,
            @NonNull TextView headerTitleTextView, @NonNull LayoutLoaderPrimaryBinding loadingView,
            @NonNull LayoutNoContentBinding noContentView, @NonNull RecyclerView recyclerView,
            @NonNull Button registerNewbornButton) {
        this.root = root;
        this.contentView = contentView;
        this.errorView = errorView;
        this.headerTitleTextView = headerTitleTextView;
        this.loadingView = loadingView;
        this.noContentView = noContentView;
        this.recyclerView = recyclerView;
        this.registerNewbornButton = registerNewbornButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentRegisterNewBornDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisterNewBornDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even if attachToParent is true, so inflate returns the inflated
        // root rather than the parent. Otherwise bind would receive the parent and look ids up
        // inside it.
        View root = inflater.inflate(R.layout.fragment_register_new_born_details, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegisterNewBornDetailsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // Each id is assigned before its lookup, so a break leaves the failing one in id. For
        // example, if only registerNewbornButton is absent, all six earlier lookups and nested
        // binds run first and the message names registerNewbornButton.
        missingId: {
            id = R.id.contentView;
            ConstraintLayout contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.errorView;
            View errorView = rootView.findViewById(id);
            if (errorView == null) {
                break missingId;
            }
            LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

            id = R.id.headerTitleTextView;
            TextView headerTitleTextView = rootView.findViewById(id);
            if (headerTitleTextView == null) {
                break missingId;
            }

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
            LayoutNoContentBinding binding_noContentView = LayoutNoContentBinding.bind(noContentView);

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.registerNewbornButton;
            Button registerNewbornButton = rootView.findViewById(id);
            if (registerNewbornButton == null) {
                break missingId;
            }

            // All seven lookups have succeeded. rootView must be a ConstraintLayout or the cast
            // throws ClassCastException.
            return new FragmentRegisterNewBornDetailsBinding((ConstraintLayout) rootView, contentView, binding_errorView,
                    headerTitleTextView, binding_loadingView, binding_noContentView, recyclerView, registerNewbornButton
            );
        }
        // Resolves the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
