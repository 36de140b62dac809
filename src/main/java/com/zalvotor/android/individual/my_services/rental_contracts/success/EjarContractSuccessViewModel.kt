/*
 * Supplies the title and subtitle for the Ejar contract success screen, choosing accepted or
 * rejected wording from isAccepted, and leaves the item list and extra content empty. Building
 * this view model clears the dashboard timeline cache straight away.
 */
package com.zalvotor.android.individual.my_services.rental_contracts.success

import com.zalvotor.android.data.model.TimelineEntry
import com.zalvotor.android.individual.R
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.model.Transaction

class EjarContractSuccessViewModel(
    emptyTransaction: Transaction,
    private val isAccepted: Boolean,
    private val contractNumber: String,
    analyticsLogger: AnalyticsLogger,
    dashboardCache: LocalDataSource<List<TimelineEntry>>
) : ServiceSuccessViewModel<Transaction>(emptyTransaction, analyticsLogger) {

    init {
        dashboardCache.clear()
    }

    override fun getMessage(transaction: Transaction): Resource.TextId {
        // contractNumber is passed along with whichever subtitle string id is chosen.
        return Resource.TextId(if (isAccepted) {
            R.string.ejar_contract_accepted_subtitle
        } else {
            R.string.ejar_contract_rejected_subtitle
        }, contractNumber)
    }

    /**
     * The title uses the same isAccepted switch but takes no extra argument.
     */
    override fun getTitle(transaction: Transaction) = Resource.TextId(if (isAccepted) {
        R.string.ejar_contract_accepted_title
    } else {
        R.string.ejar_contract_rejected_title
    })

    override fun getItems(transaction: Transaction): List<Item2> {
        return emptyList()
    }

    override fun getExtra(transaction: Transaction): Resource.Default {
        return Resource.Default
    }

    /**
     * This name is reported to analytics for this service.
     */
    override fun analyticsServiceName(): String {
        return EJAR_CONTRACT
    }

}
