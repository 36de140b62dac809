/*
 * Groups the string resource ids that one visa flow shows on its details, review and success
 * screens, with one object per flow. Each object answers the same six properties, so code holding
 * a VisaResources reads them the same way whatever the flow. The extend activity supplies
 * ExtendExitReEntry.
 */
package com.zalvotor.android.individual.gov.service.visa.extend

import com.zalvotor.android.individual.R

sealed class VisaResources {

    /**
     * Each value is an Android string resource id, except where an object returns NO_RESOURCE.
     */
    abstract val subTitle: Int
    abstract val reviewActionTitle: Int
    abstract val reviewTitle: Int
    abstract val reviewSubTitle: Int
    abstract val successTitle: Int
    abstract val successMessage: Int

    object ExtendExitReEntry : VisaResources() {
        override val subTitle: Int
            get() = R.string.add_details

        override val reviewActionTitle: Int
            get() = R.string.confirm_and_extend_visa

        override val reviewTitle: Int
            get() = R.string.extend_visa

        override val reviewSubTitle: Int
            get() = R.string.review_details

        override val successTitle: Int
            get() = R.string.er_visa_extended

        override val successMessage: Int
            get() = R.string.er_visa_extended_success_subtitle

    }

    object IssueExitReEntry : VisaResources() {
        override val subTitle: Int
            get() = R.string.add_details

        override val reviewActionTitle: Int
            get() = R.string.confirm_and_issue_visa

        override val reviewTitle: Int
            get() = R.string.label_new_visa

        override val reviewSubTitle: Int
            get() = R.string.review_details

        override val successTitle: Int
            get() = R.string.er_visa_issued

        override val successMessage: Int
            get() = R.string.er_visa_issued_success_subtitle

    }

    /**
     * The final-exit flow has no subtitle and no review subtitle, so those properties return
     * NO_RESOURCE. That value is -1 rather than a string id, so it cannot be resolved as text and
     * must be checked for before any lookup.
     */
    object IssueFinal : VisaResources() {
        override val subTitle: Int
            get() = NO_RESOURCE

        override val reviewActionTitle: Int
            get() = R.string.confirm_and_issue_visa

        override val reviewTitle: Int
            get() = R.string.review_details

        override val reviewSubTitle: Int
            get() = NO_RESOURCE

        override val successTitle: Int
            get() = R.string.final_exit_visa_issued

        override val successMessage: Int
            get() = R.string.final_visa_issued_success_subtitle
    }

}
