/*
 * Supplies the texts for the final exit visa info screen through InfoFactory, and the constructor
 * flag only changes the next-action label.
 */
package com.zalvotor.android.individual.gov.service.visa.final_exit.info

import com.zalvotor.android.individual.R
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.adapter2.Resource

class FinalExitVisaInfoFactory(private val isNonIqamaWorker: Boolean) : InfoFactory {
    override fun startUpDetails(): List<Pair<Resource, Resource>> {
        return emptyList()
    }

    override fun actionNext(): Resource.TextId {
        // For example, a flag of true shows the confirm-and-issue text, and false shows the
        // review-details text.
        return if (isNonIqamaWorker) Resource.TextId(R.string.confirm_and_issue_visa)
        else Resource.TextId(R.string.review_details)
    }

    override fun actionReadMore(): Resource.TextId {
        return Resource.TextId(R.string.visa_read_more)
    }

    override fun startUpSubtitle(): Resource.Default {
        return Resource.Default
    }

    override fun startUpTitle(): Resource.TextId {
        return Resource.TextId(R.string.new_visa)
    }
}
