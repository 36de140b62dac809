/*
 * Wraps an inflated layout_add_authorized_person form and exposes its action button, its birth
 * date, id and calendar type inputs, a section view, text views, a read more button and two
 * separators as typed final fields. Every inflate path ends in bind, and bind can also take a view
 * that was inflated elsewhere. bind finds the fourteen children in a fixed order and creates the
 * binding only when all of them exist. The first missing id stops the search and is reported in a
 * NullPointerException, so no instance ever holds a null field.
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
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrenex.common.widget.CustomTextInputLayout;
import com.zenrenex.common.widget.ReadMoreInformationButton;
import com.zenrenex.common.widget.SectionView;

public final class LayoutAddAuthorizedPersonBinding implements ViewBinding {
    /**
     * The root ConstraintLayout is the view that getRoot returns, and it is what a caller adds to
     * a parent or sets as content.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextInputEditText authorizedPersonBirthDateEditText;

    @NonNull
    public final CustomTextInputLayout authorizedPersonBirthDateTextInputLayout;

    @NonNull
    public final TextInputEditText authorizedPersonIdEditText;

    @NonNull
    public final CustomTextInputLayout authorizedPersonIdTextInputLayout;

    @NonNull
    public final SectionView authorizedPersonSectionView;

    @NonNull
    public final TextInputEditText calendarTypeEditText;

    @NonNull
    public final CustomTextInputLayout calendarTypeInputLayout;

    @NonNull
    public final TextView detailsTextView;

    @NonNull
    public final TextView driverAuthorizationExtraInfoTextView;

    @NonNull
    public final ReadMoreInformationButton readMoreInformationTextView;

    @NonNull
    public final View separatorView1;

    @NonNull
    public final View separatorView2;

    @NonNull
    public final TextView titleTextView;

    /**
     * Each argument must already be a view inside rootView; the constructor only stores the
     * references and checks nothing, so bind is the path that enforces the rules.
     */
    public LayoutAddAuthorizedPersonBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button actionButton,
            @NonNull TextInputEditText authorizedPersonBirthDateEditText,
            @NonNull CustomTextInputLayout authorizedPersonBirthDateTextInputLayout,
            @NonNull TextInputEditText authorizedPersonIdEditText,
            @NonNull CustomTextInputLayout authorizedPersonIdTextInputLayout,
            @NonNull SectionView authorizedPersonSectionView,
            @NonNull TextInputEditText calendarTypeEditText,
            @NonNull CustomTextInputLayout calendarTypeInputLayout,
            @NonNull TextView detailsTextView, @NonNull TextView driverAuthorizationExtraInfoTextView,
            @NonNull ReadMoreInformationButton readMoreInformationTextView,
            @NonNull View separatorView1, @NonNull View separatorView2,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.authorizedPersonBirthDateEditText = authorizedPersonBirthDateEditText;
        this.authorizedPersonBirthDateTextInputLayout = authorizedPersonBirthDateTextInputLayout;
        this.authorizedPersonIdEditText = authorizedPersonIdEditText;
        this.authorizedPersonIdTextInputLayout = authorizedPersonIdTextInputLayout;
        this.authorizedPersonSectionView = authorizedPersonSectionView;
        this.calendarTypeEditText = calendarTypeEditText;
        this.calendarTypeInputLayout = calendarTypeInputLayout;
        this.detailsTextView = detailsTextView;
        this.driverAuthorizationExtraInfoTextView = driverAuthorizationExtraInfoTextView;
        this.readMoreInformationTextView = readMoreInformationTextView;
        this.separatorView1 = separatorView1;
        this.separatorView2 = separatorView2;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddAuthorizedPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only so that it can build layout parameters. Attach is
     * always false there, and attachToParent is honoured by addView, which throws
     * NullPointerException if the parent is null.
     */
    @NonNull
    public static LayoutAddAuthorizedPersonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_add_authorized_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups use findViewById, which searches the root and all of its descendants, so a child may
     * sit at any depth of the layout.
     */
    @NonNull
    public static LayoutAddAuthorizedPersonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The order of the checks decides which id is reported. For example, if detailsTextView
        // and titleTextView are both missing, the error names detailsTextView, because it is
        // checked earlier.
        missingId: {
            id = R.id.actionButton;
            Button actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.authorizedPersonBirthDateEditText;
            // findViewById is generic, so a view that has this id but a different class throws
            // ClassCastException at this assignment rather than reaching the null check.
            TextInputEditText authorizedPersonBirthDateEditText = rootView.findViewById(id);
            if (authorizedPersonBirthDateEditText == null) {
                break missingId;
            }

            id = R.id.authorizedPersonBirthDateTextInputLayout;
            // The same typed lookup applies to the custom widget classes, so the layout must use
            // exactly these classes or their subclasses under these ids.
            CustomTextInputLayout authorizedPersonBirthDateTextInputLayout = rootView.findViewById(id);
            if (authorizedPersonBirthDateTextInputLayout == null) {
                break missingId;
            }

            id = R.id.authorizedPersonIdEditText;
            TextInputEditText authorizedPersonIdEditText = rootView.findViewById(id);
            if (authorizedPersonIdEditText == null) {
                break missingId;
            }

            id = R.id.authorizedPersonIdTextInputLayout;
            CustomTextInputLayout authorizedPersonIdTextInputLayout = rootView.findViewById(id);
            if (authorizedPersonIdTextInputLayout == null) {
                break missingId;
            }

            id = R.id.authorizedPersonSectionView;
            SectionView authorizedPersonSectionView = rootView.findViewById(id);
            if (authorizedPersonSectionView == null) {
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

            id = R.id.detailsTextView;
            TextView detailsTextView = rootView.findViewById(id);
            if (detailsTextView == null) {
                break missingId;
            }

            id = R.id.driverAuthorizationExtraInfoTextView;
            TextView driverAuthorizationExtraInfoTextView = rootView.findViewById(id);
            if (driverAuthorizationExtraInfoTextView == null) {
                break missingId;
            }

            id = R.id.readMoreInformationTextView;
            ReadMoreInformationButton readMoreInformationTextView = rootView.findViewById(id);
            if (readMoreInformationTextView == null) {
                break missingId;
            }

            id = R.id.separatorView1;
            // The separators are looked up as plain View, so any view class under these ids
            // satisfies the lookup.
            View separatorView1 = rootView.findViewById(id);
            if (separatorView1 == null) {
                break missingId;
            }

            id = R.id.separatorView2;
            View separatorView2 = rootView.findViewById(id);
            if (separatorView2 == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the given view is not a ConstraintLayout,
            // and this happens only after every child lookup has succeeded.
            return new LayoutAddAuthorizedPersonBinding((ConstraintLayout) rootView, actionButton,
                    authorizedPersonBirthDateEditText, authorizedPersonBirthDateTextInputLayout,
                    authorizedPersonIdEditText, authorizedPersonIdTextInputLayout,
                    authorizedPersonSectionView, calendarTypeEditText, calendarTypeInputLayout,
                    detailsTextView, driverAuthorizationExtraInfoTextView,
                    readMoreInformationTextView, separatorView1, separatorView2, titleTextView);
        }
        // getResourceName turns the numeric id into its full name (package:id/entry) for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
