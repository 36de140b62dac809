/*
 * Binds the views of the add iqama details layout into one object that holds typed, final
 * references, one of which is a nested binding for an included part rather than a view. Callers
 * can get one through inflate, which always routes into bind, or pass an already inflated root to
 * bind directly. bind looks up twenty-six ids in a fixed order and throws at the first absent one,
 * giving its resource name. For iqamaDurationLayout it finds a view, hands it to
 * LayoutIqamaPeriodBinding.bind and keeps the binding that returns. The constructor only stores
 * what bind found, and the root must be a LinearLayout.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
 * Implementing ViewBinding lets generic code take this object and reach the root through getRoot.
 * All fields are public and final, so a built instance keeps the same references for its whole
 * life.
 */
public final class LayoutAddIqamaDetailsBinding implements ViewBinding {
    /**
     * This is the same object getRoot returns: the view bind received, cast to LinearLayout. Every
     * other lookup in bind started from it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextInputEditText birthCountryEditText;

    @NonNull
    public final CustomTextInputLayout borderNumberTextInputLayout;

    @NonNull
    public final TextInputEditText familyNameEditText;

    @NonNull
    public final CustomTextInputLayout familyNameTextInputLayout;

    @NonNull
    public final TextInputEditText fatherNameEditText;

    @NonNull
    public final CustomTextInputLayout fatherNameTextInputLayout;

    @NonNull
    public final TextInputEditText firstNameEditText;

    @NonNull
    public final CustomTextInputLayout firstNameTextInputLayout;

    @NonNull
    public final TextInputEditText grandfatherNameEditText;

    @NonNull
    public final CustomTextInputLayout grandfatherNameTextInputLayout;

    @NonNull
    public final TextView headerTitleTextView;

    /**
     * This holds a LayoutIqamaPeriodBinding, not a view. bind builds it from the view with id
     * iqamaDurationLayout, so code reaches that part through this nested binding rather than
     * through a view reference here.
     */
    @NonNull
    public final LayoutIqamaPeriodBinding iqamaDurationLayout;

    @NonNull
    public final TextInputEditText issuingOtherCityEditText;

    @NonNull
    public final CustomTextInputLayout issuingOtherCityTextInputLayout;

    @NonNull
    public final TextInputEditText maritalStatusEditText;

    @NonNull
    public final TextInputEditText passportCityOfIssueEditText;

    @NonNull
    public final CustomTextInputLayout passportCityOfIssueTextInputLayout;

    @NonNull
    public final TextInputEditText passportCountryOfIssueEditText;

    @NonNull
    public final SectionView passportInformationSectionView;

    @NonNull
    public final SectionView personalInformationSectionView;

    /**
     * Its type is ReadMoreInformationButton despite the TextView suffix. bind assigns the lookup
     * to that type, so a different view class with this id fails with a ClassCastException, not
     * with the missing-view message.
     */
    @NonNull
    public final ReadMoreInformationButton readMoreInformationTextView;

    @NonNull
    public final Button saveIqamaDetailsButton;

    @NonNull
    public final LinearLayout visaInfoLayout;

    /**
     * It is declared as a plain View, so any view class carrying this id passes the lookup.
     */
    @NonNull
    public final View visaSectionSeparatorView;

    @NonNull
    public final SectionView visaSectionView;

    @NonNull
    public final TextView visaTypeTextView;

    public LayoutAddIqamaDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputEditText birthCountryEditText,
            @NonNull CustomTextInputLayout borderNumberTextInputLayout,
            @NonNull TextInputEditText familyNameEditText,
            @NonNull CustomTextInputLayout familyNameTextInputLayout,
            @NonNull TextInputEditText fatherNameEditText,
            @NonNull CustomTextInputLayout fatherNameTextInputLayout,
            @NonNull TextInputEditText firstNameEditText,
            @NonNull CustomTextInputLayout firstNameTextInputLayout,
            @NonNull TextInputEditText grandfatherNameEditText,
            @NonNull CustomTextInputLayout grandfatherNameTextInputLayout,
            @NonNull TextView headerTitleTextView,
            @NonNull LayoutIqamaPeriodBinding iqamaDurationLayout,
            @NonNull TextInputEditText issuingOtherCityEditText,
            @NonNull CustomTextInputLayout issuingOtherCityTextInputLayout,
            @NonNull TextInputEditText maritalStatusEditText,
            @NonNull TextInputEditText passportCityOfIssueEditText,
            @NonNull CustomTextInputLayout passportCityOfIssueTextInputLayout,
            @NonNull TextInputEditText passportCountryOfIssueEditText,
            @NonNull SectionView passportInformationSectionView,
            @NonNull SectionView personalInformationSectionView,
            @NonNull ReadMoreInformationButton readMoreInformationTextView,
            @NonNull Button saveIqamaDetailsButton, @NonNull LinearLayout visaInfoLayout,
            @NonNull View visaSectionSeparatorView, @NonNull SectionView visaSectionView,
            @NonNull TextView visaTypeTextView) {
        this.rootLayout = rootView;
        this.birthCountryEditText = birthCountryEditText;
        this.borderNumberTextInputLayout = borderNumberTextInputLayout;
        this.familyNameEditText = familyNameEditText;
        this.familyNameTextInputLayout = familyNameTextInputLayout;
        this.fatherNameEditText = fatherNameEditText;
        this.fatherNameTextInputLayout = fatherNameTextInputLayout;
        this.firstNameEditText = firstNameEditText;
        this.firstNameTextInputLayout = firstNameTextInputLayout;
        this.grandfatherNameEditText = grandfatherNameEditText;
        this.grandfatherNameTextInputLayout = grandfatherNameTextInputLayout;
        this.headerTitleTextView = headerTitleTextView;
        this.iqamaDurationLayout = iqamaDurationLayout;
        this.issuingOtherCityEditText = issuingOtherCityEditText;
        this.issuingOtherCityTextInputLayout = issuingOtherCityTextInputLayout;
        this.maritalStatusEditText = maritalStatusEditText;
        this.passportCityOfIssueEditText = passportCityOfIssueEditText;
        this.passportCityOfIssueTextInputLayout = passportCityOfIssueTextInputLayout;
        this.passportCountryOfIssueEditText = passportCountryOfIssueEditText;
        this.passportInformationSectionView = passportInformationSectionView;
        this.personalInformationSectionView = personalInformationSectionView;
        this.readMoreInformationTextView = readMoreInformationTextView;
        this.saveIqamaDetailsButton = saveIqamaDetailsButton;
        this.visaInfoLayout = visaInfoLayout;
        this.visaSectionSeparatorView = visaSectionSeparatorView;
        this.visaSectionView = visaSectionView;
        this.visaTypeTextView = visaTypeTextView;
    }

    /**
     * Returns the stored root, narrowed from View to LinearLayout, as the ViewBinding contract
     * permits through a covariant return.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Delegates with no parent and no attachment, so the root's layout_ attributes from the XML
     * have no parent to turn them into layout params. The caller must add the returned root to a
     * container itself.
     */
    @NonNull
    public static LayoutAddIqamaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddIqamaDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while always giving false lets the inflater create layout params suited
        // to that parent without attaching. Attachment then happens once, below, and the inflater
        // returns the layout's own root, not the parent.
        View root = inflater.inflate(R.layout.layout_add_iqama_details, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly; with false it may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths finish here, so a layout lacking any required id fails identically
        // whether it is inflated here or bound later.
        return bind(root);
    }

    /**
     * Works on any view already holding this layout, for example one inflated elsewhere. Lookups
     * run in declaration order and the first null ends the search. For example, if
     * birthCountryEditText is found but borderNumberTextInputLayout is not, id holds
     * R.id.borderNumberTextInputLayout when the block exits. That is the name reported, even if
     * further views are also absent.
     */
    @NonNull
    public static LayoutAddIqamaDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // Every break skips the return and lands on the throw below, with id still set to the
        // lookup that failed. The block is left normally only through its return statement.
        missingId: {
            id = R.id.birthCountryEditText;
            TextInputEditText birthCountryEditText = rootView.findViewById(id);
            if (birthCountryEditText == null) {
                break missingId;
            }

            id = R.id.borderNumberTextInputLayout;
            CustomTextInputLayout borderNumberTextInputLayout = rootView.findViewById(id);
            if (borderNumberTextInputLayout == null) {
                break missingId;
            }

            id = R.id.familyNameEditText;
            TextInputEditText familyNameEditText = rootView.findViewById(id);
            if (familyNameEditText == null) {
                break missingId;
            }

            id = R.id.familyNameTextInputLayout;
            CustomTextInputLayout familyNameTextInputLayout = rootView.findViewById(id);
            if (familyNameTextInputLayout == null) {
                break missingId;
            }

            id = R.id.fatherNameEditText;
            TextInputEditText fatherNameEditText = rootView.findViewById(id);
            if (fatherNameEditText == null) {
                break missingId;
            }

            id = R.id.fatherNameTextInputLayout;
            CustomTextInputLayout fatherNameTextInputLayout = rootView.findViewById(id);
            if (fatherNameTextInputLayout == null) {
                break missingId;
            }

            id = R.id.firstNameEditText;
            TextInputEditText firstNameEditText = rootView.findViewById(id);
            if (firstNameEditText == null) {
                break missingId;
            }

            id = R.id.firstNameTextInputLayout;
            CustomTextInputLayout firstNameTextInputLayout = rootView.findViewById(id);
            if (firstNameTextInputLayout == null) {
                break missingId;
            }

            id = R.id.grandfatherNameEditText;
            TextInputEditText grandfatherNameEditText = rootView.findViewById(id);
            if (grandfatherNameEditText == null) {
                break missingId;
            }

            id = R.id.grandfatherNameTextInputLayout;
            CustomTextInputLayout grandfatherNameTextInputLayout = rootView.findViewById(id);
            if (grandfatherNameTextInputLayout == null) {
                break missingId;
            }

            id = R.id.headerTitleTextView;
            TextView headerTitleTextView = rootView.findViewById(id);
            if (headerTitleTextView == null) {
                break missingId;
            }

            // Looked up as a plain View because the nested binding, not the view, is what gets
            // stored. This null check confirms only that the id exists before the nested bind
            // receives it.
            id = R.id.iqamaDurationLayout;
            View iqamaDurationLayout = rootView.findViewById(id);
            if (iqamaDurationLayout == null) {
                break missingId;
            }
            // This call runs before the later lookups, so the nested binding's construction
            // happens in the middle of the sequence. Nothing here catches what it throws, so any
            // exception leaves this method directly and bypasses the missing-view message below,
            // even if a later id is also absent.
            LayoutIqamaPeriodBinding binditqamaDurationLayout = LayoutIqamaPeriodBinding.bind(iqamaDurationLayout);

            id = R.id.issuingOtherCityEditText;
            TextInputEditText issuingOtherCityEditText = rootView.findViewById(id);
            if (issuingOtherCityEditText == null) {
                break missingId;
            }

            id = R.id.issuingOtherCityTextInputLayout;
            CustomTextInputLayout issuingOtherCityTextInputLayout = rootView.findViewById(id);
            if (issuingOtherCityTextInputLayout == null) {
                break missingId;
            }

            id = R.id.maritalStatusEditText;
            TextInputEditText maritalStatusEditText = rootView.findViewById(id);
            if (maritalStatusEditText == null) {
                break missingId;
            }

            id = R.id.passportCityOfIssueEditText;
            TextInputEditText passportCityOfIssueEditText = rootView.findViewById(id);
            if (passportCityOfIssueEditText == null) {
                break missingId;
            }

            id = R.id.passportCityOfIssueTextInputLayout;
            CustomTextInputLayout passportCityOfIssueTextInputLayout = rootView.findViewById(id);
            if (passportCityOfIssueTextInputLayout == null) {
                break missingId;
            }

            id = R.id.passportCountryOfIssueEditText;
            TextInputEditText passportCountryOfIssueEditText = rootView.findViewById(id);
            if (passportCountryOfIssueEditText == null) {
                break missingId;
            }

            id = R.id.passportInformationSectionView;
            SectionView passportInformationSectionView = rootView.findViewById(id);
            if (passportInformationSectionView == null) {
                break missingId;
            }

            id = R.id.personalInformationSectionView;
            SectionView personalInformationSectionView = rootView.findViewById(id);
            if (personalInformationSectionView == null) {
                break missingId;
            }

            id = R.id.readMoreInformationTextView;
            ReadMoreInformationButton readMoreInformationTextView = rootView.findViewById(id);
            if (readMoreInformationTextView == null) {
                break missingId;
            }

            id = R.id.saveIqamaDetailsButton;
            Button saveIqamaDetailsButton = rootView.findViewById(id);
            if (saveIqamaDetailsButton == null) {
                break missingId;
            }

            id = R.id.visaInfoLayout;
            LinearLayout visaInfoLayout = rootView.findViewById(id);
            if (visaInfoLayout == null) {
                break missingId;
            }

            id = R.id.visaSectionSeparatorView;
            View visaSectionSeparatorView = rootView.findViewById(id);
            if (visaSectionSeparatorView == null) {
                break missingId;
            }

            id = R.id.visaSectionView;
            SectionView visaSectionView = rootView.findViewById(id);
            if (visaSectionView == null) {
                break missingId;
            }

            id = R.id.visaTypeTextView;
            TextView visaTypeTextView = rootView.findViewById(id);
            if (visaTypeTextView == null) {
                break missingId;
            }

            // Reached only when all twenty-five views were found and the nested binding was built.
            // The cast throws ClassCastException if rootView is not a LinearLayout, and it runs
            // only after every lookup has succeeded.
            return new LayoutAddIqamaDetailsBinding((LinearLayout) rootView, birthCountryEditText,
                    borderNumberTextInputLayout, familyNameEditText, familyNameTextInputLayout,
                    fatherNameEditText, fatherNameTextInputLayout, firstNameEditText,
                    firstNameTextInputLayout, grandfatherNameEditText, grandfatherNameTextInputLayout,
                    headerTitleTextView, binditqamaDurationLayout, issuingOtherCityEditText,
                    issuingOtherCityTextInputLayout, maritalStatusEditText,
                    passportCityOfIssueEditText, passportCityOfIssueTextInputLayout,
                    passportCountryOfIssueEditText, passportInformationSectionView,
                    personalInformationSectionView, readMoreInformationTextView,
                    saveIqamaDetailsButton, visaInfoLayout, visaSectionSeparatorView, visaSectionView,
                    visaTypeTextView);
        }
        // Converts the numeric id into its full resource name in package:type/entry form, so the
        // message identifies the view by name rather than by a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
