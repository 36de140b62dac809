/*
 * Holds the string resource ids that differ between the issue-iqama service and the final-visa
 * service. Callers hold one of the two singleton objects and read the ids from it. Because the
 * class is sealed, these two objects are the only implementations.
 */
package com.zalvotor.android.individual.gov.service.visa.final_exit.non_iqama

import com.zalvotor.android.individual.R

sealed class ServiceResourceProvider {

    abstract val title: Int

    abstract val detailsInfoSectionHeaderSubTitle: Int

    abstract val reviewInfoSectionTitle: Int

    /**
     * Only IssueFinalVisa returns true; IssueIqama returns false.
     */
    abstract fun showPopupConfirmationOnIssue(): Boolean

    object IssueIqama : ServiceResourceProvider() {

        override val title: Int
            get() = R.string.issue_iqama

        override val detailsInfoSectionHeaderSubTitle: Int
            get() = R.string.label_one_year_iqama

        override val reviewInfoSectionTitle: Int
            get() = R.string.iqama_information

        override fun showPopupConfirmationOnIssue(): Boolean = false
    }

    object IssueFinalVisa : ServiceResourceProvider() {

        override val title: Int
            get() = R.string.label_new_visa

        override val detailsInfoSectionHeaderSubTitle: Int
            get() = R.string.label_final_exit

        override val reviewInfoSectionTitle: Int
            get() = R.string.label_visa_information

        override fun showPopupConfirmationOnIssue(): Boolean = true
    }

}
