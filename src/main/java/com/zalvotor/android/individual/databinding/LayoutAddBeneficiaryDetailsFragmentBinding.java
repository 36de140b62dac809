/*
 * Wraps an inflated layout_add_beneficiary_details_fragment layout, holding typed references to
 * its toolbar, section view, action button, the id, birth date and calendar type inputs, and a
 * loading view. The loading view is stored as its own LayoutLoaderPrimaryBubbleBinding rather than
 * as a plain view. Every inflate path ends in bind, which finds all the children in a fixed order
 * and creates the binding only when each is found. Otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutLoaderPrimaryBubbleBinding;
import com.zalvotor.android.individual.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrenex.common.widget.CustomTextInputLayout;
import com.zenrenex.common.widget.SectionView;

public final class LayoutAddBeneficiaryDetailsFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextInputEditText beneficiaryIdEditText;

    @NonNull
    public final TextInputEditText birthDateEditText;

    @NonNull
    public final CustomTextInputLayout birthDateTextInputLayout;

    @NonNull
    public final TextInputEditText calendarTypeEditText;

    @NonNull
    public final CustomTextInputLayout calendarTypeInputLayout;

    @NonNull
    public final CustomTextInputLayout idTextInputLayout;

    /**
     * The loading view is held as a nested binding; its root view is reached through
     * loadingView.getRoot().
     */
    @NonNull
    public final LayoutLoaderPrimaryBubbleBinding loadingView;

    @NonNull
    public final SectionView sectionView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The constructor stores whatever it is given and validates nothing; only bind checks that the
     * views exist.
     */
    public LayoutAddBeneficiaryDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button actionButton, @NonNull TextInputEditText beneficiaryIdEditText,
            @NonNull TextInputEditText birthDateEditText,
            @NonNull CustomTextInputLayout birthDateTextInputLayout,
            @NonNull TextInputEditText calendarTypeEditText,
            @NonNull CustomTextInputLayout calendarTypeInputLayout,
            @NonNull CustomTextInputLayout idTextInputLayout,
            @NonNull LayoutLoaderPrimaryBubbleBinding loadingView,
            @NonNull SectionView sectionView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.beneficiaryIdEditText = beneficiaryIdEditText;
        this.birthDateEditText = birthDateEditText;
        this.birthDateTextInputLayout = birthDateTextInputLayout;
        this.calendarTypeEditText = calendarTypeEditText;
        this.calendarTypeInputLayout = calendarTypeInputLayout;
        this.idTextInputLayout = idTextInputLayout;
        this.loadingView = loadingView;
        this.sectionView = sectionView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddBeneficiaryDetailsFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is always false in the inflater call, so the parent only shapes the layout
     * parameters. A true attachToParent then uses addView, which needs a non-null parent.
     */
    @NonNull
    public static LayoutAddBeneficiaryDetailsFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_add_beneficiary_details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAddBeneficiaryDetailsFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The lookups search the whole subtree under the root, and their order decides which id is
        // reported when several are missing. For example, with both toolbar and sectionView
        // absent, sectionView is named.
        missingId: {
            id = R.id.actionButton;
            Button actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.beneficiaryIdEditText;
            // A view that has this id but a different class throws ClassCastException here,
            // because findViewById is generic and casts at the assignment.
            TextInputEditText beneficiaryIdEditText = rootView.findViewById(id);
            if (beneficiaryIdEditText == null) {
                break missingId;
            }

            id = R.id.birthDateEditText;
            TextInputEditText birthDateEditText = rootView.findViewById(id);
            if (birthDateEditText == null) {
                break missingId;
            }

            id = R.id.birthDateTextInputLayout;
            CustomTextInputLayout birthDateTextInputLayout = rootView.findViewById(id);
            if (birthDateTextInputLayout == null) {
                break missingId;
            }

            id = R.id.calendarTypeEditText;
            TextInputEditText calendarTypeEditText = rootView.findViewById(id);
            if (calendarTypeEditText == null) {
                break missingId;
            }

            id = R.id.calendarTypeInputLayout;
            CustomTextInputLayout calendarTypeInputLayout = rootView.findViewById(id);
            if (calendarTypeInputLayout == null) {
                break missingId;
            }

            id = R.id.idTextInputLayout;
            CustomTextInputLayout idTextInputLayout = rootView.findViewById(id);
            if (idTextInputLayout == null) {
                break missingId;
            }

            id = R.id.loadingView;
            // The loading view is found as a plain View, so any class passes this lookup; what it
            // must contain is left to the nested bind.
            View loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            // The nested bind runs as soon as the loading view is found, before sectionView and
            // toolbar are checked, so it still runs even when a later lookup fails.
            LayoutLoaderPrimaryBubbleBinding binding_loadingView = LayoutLoaderPrimaryBubbleBinding.bind(loadingView);

            id = R.id.sectionView;
            SectionView sectionView = rootView.findViewById(id);
            if (sectionView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // This is the androidx Toolbar type, so a platform Toolbar under this id fails the
            // cast.
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view is not a ConstraintLayout, and
            // it runs only after every lookup has passed.
            return new LayoutAddBeneficiaryDetailsFragmentBinding((ConstraintLayout) rootView,
                    actionButton, beneficiaryIdEditText, birthDateEditText, birthDateTextInputLayout,
                    calendarTypeEditText, calendarTypeInputLayout, idTextInputLayout,
                    binding_loadingView, sectionView, toolbar);
        }
        // The id is resolved to its resource name (package:id/entry), so the error text names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
