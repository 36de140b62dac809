/*
 * Supplies the success screen's title and message string resources for a released sponsorship,
 * with no items and the default extra. It passes the transaction and analytics logger on to the
 * base ServiceSuccessViewModel.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.success

import com.zalvotor.android.data.model.PersonSummary
import com.zalvotor.android.data.model.ReleaseSponsorshipTransaction
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.individual.R
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.data.cache.LocalDataSource

class SponsorshipReleasedViewModel(
    transaction: ReleaseSponsorshipTransaction,
    analyticsLogger: AnalyticsLogger,
    personSummaryCache: LocalDataSource<List<PersonSummary>>,
    transferCasesLocalDataSource: LocalDataSource<List<SponsorshipTransferCaseSummary>>

) : ServiceSuccessViewModel<ReleaseSponsorshipTransaction>(transaction,analyticsLogger) {

    /**
     * Both cached lists are emptied as soon as the view model is built, so later readers of these
     * LocalDataSources do not get the entries from before the release.
     */
    init {
        personSummaryCache.clear()
        transferCasesLocalDataSource.clear()
    }


    /**
     * The base class receives an empty service name for analytics.
     */
    override fun analyticsServiceName(): String = ""
    override fun getExtra(transaction: ReleaseSponsorshipTransaction): Resource {
        return Resource.Default
    }

    override fun getItems(transaction: ReleaseSponsorshipTransaction): List<Item2> {
        return listOf()
    }

    override fun getMessage(transaction: ReleaseSponsorshipTransaction): Resource {
        return Resource.TextId(R.string.sponsorship_released_success_subtitle)
    }

    override fun getTitle(transaction: ReleaseSponsorshipTransaction): Resource {
        return Resource.TextId(R.string.sponsorship_release_success_title)
    }


}
