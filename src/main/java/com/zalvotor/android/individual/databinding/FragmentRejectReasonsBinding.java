/*
 * Binds the fragment_reject_reasons layout to a toolbar, a content frame, a recycler list and one
 * included empty-state layout, with no error or loading layouts. inflate creates the tree and
 * passes its root to bind. bind checks four ids and only then builds the object, whose fields
 * never change.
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

import com.evdara.android.common.databinding.LayoutNoContentBinding;
import com.zalvotor.android.individual.R;

/**
 * An immutable class that holds a reference to a {@link ViewBinding} for an XML file.
 */
public final class FragmentRejectReasonsBinding implements ViewBinding {
    /**
     * rootView itself, cast to ConstraintLayout, and the value getRoot returns.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout contentView;

    /**
     * A nested LayoutNoContentBinding over the view with id noContentView, not the raw view.
     */
    @NonNull
    public final LayoutNoContentBinding noContentView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    public FragmentRejectReasonsBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout contentView,
            @NonNull LayoutNoContentBinding noContentView, @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.contentView = contentView;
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
    public static FragmentRejectReasonsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRejectReasonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned View is the inflated root, which bind casts.
        // Attaching, if requested, happens below.
        View root = inflater.inflate(R.layout.fragment_reject_reasons, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or NullPointerException is
            // thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRejectReasonsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // Lookups run in the order contentView, noContentView, recyclerView, toolbar. Because id
        // is set before each one, a missing recyclerView leaves id at recyclerView and skips the
        // toolbar lookup.
        missingId: {
            id = R.id.contentView;
            FrameLayout contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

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

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all four views exist. A root that is not a ConstraintLayout throws
            // ClassCastException.
            return new FragmentRejectReasonsBinding((ConstraintLayout) rootView, contentView, binding_noContentView,
                    recyclerView, toolbar);
        }
        // Turns the failed numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
