/*
 * Binds the views of the add exit-reentry visa details layout into one object that holds typed,
 * final references, so callers reach each view without doing their own lookups. Callers can get
 * one through inflate, which always routes into bind, or pass an already inflated root to bind
 * directly. bind looks up twenty-two child views by id in a fixed order and stops at the first one
 * that is absent, throwing with that view's resource name. Only when all of them are found does it
 * call the constructor, which just stores them. The root has to be a LinearLayout, since bind
 * casts it.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrenex.common.widget.CustomTextInputLayout;
import com.zenrenex.common.widget.ReadMoreInformationButton;
import com.zenrenex.common.widget.SectionView;

/**
 * Because it implements ViewBinding, generic code can accept this object and reach the root
 * through getRoot without knowing the layout. Every field is public and final, so a built instance
 * never changes which views it points at.
 */
public final class LayoutAddExitReentryVisaDetailsBinding implements ViewBinding {
    /**
     * This is the same object getRoot returns. It is the view bind was given, cast to
     * LinearLayout, and every other field was found by searching from it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextInputEditText calendarTypeEditText;

    @NonNull
    public final CustomTextInputLayout calendarTypeInputLayout;

    @NonNull
    public final TextInputEditText durationEditText;

    @NonNull
    public final RadioButton durationRadioButton;

    @NonNull
    public final CustomTextInputLayout durationTextInputLayout;

    @NonNull
    public final LinearLayout extendVisaVisaInfo;

    @NonNull
    public final TextView headerTitleTextView;

    @NonNull
    public final RadioButton multipleVisaRadioButton;

    /**
     * Its type is ReadMoreInformationButton despite the TextView suffix. bind assigns the lookup
     * result to that type, so a view with this id of another class fails there with a
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final ReadMoreInformationButton readMoreInformationTextView;

    @NonNull
    public final RadioButton returnBeforeDateRadioButton;

    @NonNull
    public final TextInputEditText returnBeforeEditText;

    @NonNull
    public final CustomTextInputLayout returnBeforeTextInputLayout;

    @NonNull
    public final Button reviewDetailsButton;

    /**
     * It is declared as a plain View, so any view class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View separatorView;

    @NonNull
    public final RadioButton singleVisaRadioButton;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final SectionView visaSectionView;

    @NonNull
    public final RadioGroup visaTypeRadioGroup;

    @NonNull
    public final TextView visaTypeTextView;

    @NonNull
    public final LinearLayout visaValidityGroup;

    @NonNull
    public final TextView visaValidityMoreInfoTextView;

    @NonNull
    public final RadioGroup visaValidityRadioGroup;

    public LayoutAddExitReentryVisaDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputEditText calendarTypeEditText,
            @NonNull CustomTextInputLayout calendarTypeInputLayout,
            @NonNull TextInputEditText durationEditText, @NonNull RadioButton durationRadioButton,
            @NonNull CustomTextInputLayout durationTextInputLayout,
            @NonNull LinearLayout extendVisaVisaInfo, @NonNull TextView headerTitleTextView,
            @NonNull RadioButton multipleVisaRadioButton,
            @NonNull ReadMoreInformationButton readMoreInformationTextView,
            @NonNull RadioButton returnBeforeDateRadioButton,
            @NonNull TextInputEditText returnBeforeEditText,
            @NonNull CustomTextInputLayout returnBeforeTextInputLayout,
            @NonNull Button reviewDetailsButton, @NonNull View separatorView,
            @NonNull RadioButton singleVisaRadioButton, @NonNull TextView titleTextView,
            @NonNull SectionView visaSectionView, @NonNull RadioGroup visaTypeRadioGroup,
            @NonNull TextView visaTypeTextView, @NonNull LinearLayout visaValidityGroup,
            @NonNull TextView visaValidityMoreInfoTextView,
            @NonNull RadioGroup visaValidityRadioGroup) {
        this.rootLayout = rootView;
        this.calendarTypeEditText = calendarTypeEditText;
        this.calendarTypeInputLayout = calendarTypeInputLayout;
        this.durationEditText = durationEditText;
        this.durationRadioButton = durationRadioButton;
        this.durationTextInputLayout = durationTextInputLayout;
        this.extendVisaVisaInfo = extendVisaVisaInfo;
        this.headerTitleTextView = headerTitleTextView;
        this.multipleVisaRadioButton = multipleVisaRadioButton;
        this.readMoreInformationTextView = readMoreInformationTextView;
        this.returnBeforeDateRadioButton = returnBeforeDateRadioButton;
        this.returnBeforeEditText = returnBeforeEditText;
        this.returnBeforeTextInputLayout = returnBeforeTextInputLayout;
        this.reviewDetailsButton = reviewDetailsButton;
        this.separatorView = separatorView;
        this.singleVisaRadioButton = singleVisaRadioButton;
        this.titleTextView = titleTextView;
        this.visaSectionView = visaSectionView;
        this.visaTypeRadioGroup = visaTypeRadioGroup;
        this.visaTypeTextView = visaTypeTextView;
        this.visaValidityGroup = visaValidityGroup;
        this.visaValidityMoreInfoTextView = visaValidityMoreInfoTextView;
        this.visaValidityRadioGroup = visaValidityRadioGroup;
    }

    /**
     * Returns the stored root, narrowed from View to LinearLayout, which the ViewBinding contract
     * allows as a covariant return.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Delegates with no parent and no attachment, so the root's layout_ attributes from the XML
     * have no parent to build layout params from. The caller must add the returned root to a
     * container itself.
     */
    @NonNull
    public static LayoutAddExitReentryVisaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddExitReentryVisaDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while always giving false lets the inflater build layout params suited to
        // that parent without attaching. Attachment then happens once, below, and the inflater
        // returns the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.layout_add_exit_reentry_visa_details, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly; with false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so a layout missing any required id fails the same way
        // whether it is inflated here or bound later.
        return bind(root);
    }

    /**
     * Works on any view that already holds this layout, such as one inflated elsewhere. Lookups
     * run in declaration order and the first null wins. For example, if calendarTypeEditText is
     * found but calendarTypeInputLayout is not, id still holds R.id.calendarTypeInputLayout when
     * the block exits. That name is the one reported, even if later views are missing too.
     */
    @NonNull
    public static LayoutAddExitReentryVisaDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // Each break jumps past the return straight to the throw below, carrying the last assigned
        // id. The block is left normally only through its return, since that statement ends it.
        missingId: {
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

            id = R.id.durationEditText;
            TextInputEditText durationEditText = rootView.findViewById(id);
            if (durationEditText == null) {
                break missingId;
            }

            id = R.id.durationRadioButton;
            RadioButton durationRadioButton = rootView.findViewById(id);
            if (durationRadioButton == null) {
                break missingId;
            }

            id = R.id.durationTextInputLayout;
            CustomTextInputLayout durationTextInputLayout = rootView.findViewById(id);
            if (durationTextInputLayout == null) {
                break missingId;
            }

            id = R.id.extendVisaVisaInfo;
            LinearLayout extendVisaVisaInfo = rootView.findViewById(id);
            if (extendVisaVisaInfo == null) {
                break missingId;
            }

            id = R.id.headerTitleTextView;
            TextView headerTitleTextView = rootView.findViewById(id);
            if (headerTitleTextView == null) {
                break missingId;
            }

            id = R.id.multipleVisaRadioButton;
            RadioButton multipleVisaRadioButton = rootView.findViewById(id);
            if (multipleVisaRadioButton == null) {
                break missingId;
            }

            id = R.id.readMoreInformationTextView;
            ReadMoreInformationButton readMoreInformationTextView = rootView.findViewById(id);
            if (readMoreInformationTextView == null) {
                break missingId;
            }

            id = R.id.returnBeforeDateRadioButton;
            RadioButton returnBeforeDateRadioButton = rootView.findViewById(id);
            if (returnBeforeDateRadioButton == null) {
                break missingId;
            }

            id = R.id.returnBeforeEditText;
            TextInputEditText returnBeforeEditText = rootView.findViewById(id);
            if (returnBeforeEditText == null) {
                break missingId;
            }

            id = R.id.returnBeforeTextInputLayout;
            CustomTextInputLayout returnBeforeTextInputLayout = rootView.findViewById(id);
            if (returnBeforeTextInputLayout == null) {
                break missingId;
            }

            id = R.id.reviewDetailsButton;
            Button reviewDetailsButton = rootView.findViewById(id);
            if (reviewDetailsButton == null) {
                break missingId;
            }

            id = R.id.separatorView;
            View separatorView = rootView.findViewById(id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.singleVisaRadioButton;
            RadioButton singleVisaRadioButton = rootView.findViewById(id);
            if (singleVisaRadioButton == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.visaSectionView;
            SectionView visaSectionView = rootView.findViewById(id);
            if (visaSectionView == null) {
                break missingId;
            }

            id = R.id.visaTypeRadioGroup;
            RadioGroup visaTypeRadioGroup = rootView.findViewById(id);
            if (visaTypeRadioGroup == null) {
                break missingId;
            }

            id = R.id.visaTypeTextView;
            TextView visaTypeTextView = rootView.findViewById(id);
            if (visaTypeTextView == null) {
                break missingId;
            }

            id = R.id.visaValidityGroup;
            LinearLayout visaValidityGroup = rootView.findViewById(id);
            if (visaValidityGroup == null) {
                break missingId;
            }

            id = R.id.visaValidityMoreInfoTextView;
            TextView visaValidityMoreInfoTextView = rootView.findViewById(id);
            if (visaValidityMoreInfoTextView == null) {
                break missingId;
            }

            id = R.id.visaValidityRadioGroup;
            RadioGroup visaValidityRadioGroup = rootView.findViewById(id);
            if (visaValidityRadioGroup == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups succeeded. The cast throws
            // ClassCastException if rootView is not a LinearLayout, and that check comes only
            // after every lookup has run.
            return new LayoutAddExitReentryVisaDetailsBinding((LinearLayout) rootView,
                    calendarTypeEditText, calendarTypeInputLayout, durationEditText,
                    durationRadioButton, durationTextInputLayout, extendVisaVisaInfo,
                    headerTitleTextView, multipleVisaRadioButton, readMoreInformationTextView,
                    returnBeforeDateRadioButton, returnBeforeEditText, returnBeforeTextInputLayout,
                    reviewDetailsButton, separatorView, singleVisaRadioButton, titleTextView,
                    visaSectionView, visaTypeRadioGroup, visaTypeTextView, visaValidityGroup,
                    visaValidityMoreInfoTextView, visaValidityRadioGroup);
        }
        // Turns the numeric id into its full resource name in package:type/entry form, so the
        // message names the view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
