/*
 * Binds the fragment_qabul_request_review layout, exposing two terms footers, accept, reject and
 * PDF buttons, the layout that holds the pending-request actions, a scrolling content area, a
 * recycler list, the toolbar and three included state layouts. inflate creates the tree from that
 * layout and passes its root to bind, while bind alone serves a tree inflated elsewhere. bind
 * resolves twelve ids in a fixed order and constructs the object only when all are present, so
 * every field is set once and never reassigned.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutErrorBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.evdara.android.common.databinding.LayoutLoaderPrimaryBubbleBinding;
import com.zalvotor.android.individual.R;
import com.zenrenex.common.widget.TermsAndConditionsFooter;

/**
 * An immutable class that holds a reference to a {@link ViewBinding} for an XML file.
 */
public final class FragmentQabulRequestReviewBinding implements ViewBinding {
    /**
     * Not looked up by id: this is rootView itself, cast in bind, and it is what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * This field and clientTermsAndConditions are both TermsAndConditionsFooter views found by
     * separate ids. A layout that drops either id makes bind throw.
     */
    @NonNull
    public final TermsAndConditionsFooter evdaraTermsAndConditions;

    @NonNull
    public final Button acceptButton;

    /**
     * Typed as LinearLayout because bind assigns findViewById's result to that type. A view of
     * another class at this id fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout actionsForPendingRequestLayout;

    @NonNull
    public final TermsAndConditionsFooter clientTermsAndConditions;

    @NonNull
    public final NestedScrollView contentView;

    /**
     * Not the raw included view: bind wraps the view with id errorView in LayoutErrorBinding, and
     * its children are reached through that binding.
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
    public final Button rejectButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Button viewPdfButton;

    /**
     * The thirteen parameters follow the field order. bind passes its arguments in that order, so
     * any reordering here must be matched there.
     */
    public FragmentQabulRequestReviewBinding(@NonNull ConstraintLayout root,
            @NonNull TermsAndConditionsFooter evdaraTermsAndConditions, @NonNull Button acceptButton,
            @NonNull LinearLayout actionsForPendingRequestLayout,
            @NonNull TermsAndConditionsFooter clientTermsAndConditions, @NonNull NestedScrollView contentView,
            @NonNull LayoutErrorBinding errorView, @NonNull LayoutLoaderPrimaryBubbleBinding loadingBubbleView,
            @NonNull LayoutLoaderPrimaryBinding loadingView, @NonNull RecyclerView recyclerView,
            @NonNull Button rejectButton, @NonNull Toolbar toolbar, @NonNull Button viewPdfButton) {
        this.root = root;
        this.evdaraTermsAndConditions = evdaraTermsAndConditions;
        this.acceptButton = acceptButton;
        this.actionsForPendingRequestLayout = actionsForPendingRequestLayout;
        this.clientTermsAndConditions = clientTermsAndConditions;
        this.contentView = contentView;
        this.errorView = errorView;
        this.loadingBubbleView = loadingBubbleView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.rejectButton = rejectButton;
        this.toolbar = toolbar;
        this.viewPdfButton = viewPdfButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentQabulRequestReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQabulRequestReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // If a parent is given, it only shapes the root's layout params, because attachToRoot is
        // false. Attaching is done below so that bind is given the inflated root rather than the
        // parent.
        View root = inflater.inflate(R.layout.fragment_qabul_request_review, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQabulRequestReviewBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // Before every findViewById the target id is stored in id, so a break leaves it pointing
        // at the first missing view. For example, with all views present except rejectButton, the
        // error names rejectButton and the later toolbar and PDF lookups never run.
        missingId: {
            id = R.id.evdaraTermsAndConditions;
            TermsAndConditionsFooter evdaraTermsAndConditions = rootView.findViewById(id);
            if (evdaraTermsAndConditions == null) {
                break missingId;
            }

            id = R.id.acceptButton;
            Button acceptButton = rootView.findViewById(id);
            if (acceptButton == null) {
                break missingId;
            }

            id = R.id.actionsForPendingRequestLayout;
            LinearLayout actionsForPendingRequestLayout = rootView.findViewById(id);
            if (actionsForPendingRequestLayout == null) {
                break missingId;
            }

            id = R.id.clientTermsAndConditions;
            TermsAndConditionsFooter clientTermsAndConditions = rootView.findViewById(id);
            if (clientTermsAndConditions == null) {
                break missingId;
            }

            id = R.id.contentView;
            NestedScrollView contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.errorView;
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

            id = R.id.rejectButton;
            Button rejectButton = rootView.findViewById(id);
            if (rejectButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // This button's id is view_pdf_button, spelled differently from the field, so renaming
            // either side must keep this lookup in step.
            id = R.id.view_pdf_button;
            Button viewPdfButton = rootView.findViewById(id);
            if (viewPdfButton == null) {
                break missingId;
            }

            // Reached only when all twelve views are found. rootView must be a ConstraintLayout or
            // the cast throws ClassCastException.
            return new FragmentQabulRequestReviewBinding((ConstraintLayout) rootView, evdaraTermsAndConditions,
                    acceptButton, actionsForPendingRequestLayout, clientTermsAndConditions, contentView, binding_errorView,
                    binding_loadingBubbleView, binding_loadingView, recyclerView, rejectButton, toolbar, viewPdfButton);
        }
        // getResourceName maps the numeric id back to its package, type and entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
