/*
 * Supplies the content of the permit-cancelled success screen: a fixed title and subtitle and a
 * single row that shows the reference number. On construction it removes the entry for personId
 * from the PersonDetails cache.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.view.success

import com.zalvotor.android.data.model.EmptyTransaction
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.data.cache.LocalDataSource

class PermitCancelledViewModel(
    personId: String,
    personCache: LocalDataSource<PersonDetails>,
    analyticsLogger: AnalyticsLogger,
    transaction: EmptyTransaction,
    private val referenceNumber: String?
) : ServiceSuccessViewModel<EmptyTransaction>(transaction, analyticsLogger) {

    init {
        personCache.remove(personId)
    }

    /**
     * Returns an empty name whenever the base class asks for the analytics service name.
     */
    override fun analyticsServiceName() = ""

    override fun getExtra(transaction: EmptyTransaction): Resource.Default = Resource.Default

    override fun getItems(transaction: EmptyTransaction): List<Item2> {
        return listOf(
            Item2.Information(
                Resource.TextId(R.string.reference_number),
                Resource.TextString(referenceNumber?.dashIfEmpty() ?: "-")
            )
        )
    }

    override fun getMessage(transaction: EmptyTransaction) =
        Resource.TextId(R.string.travel_permit_cancelled_success_subtitle)

    override fun getTitle(transaction: EmptyTransaction) =
        Resource.TextId(R.string.travel_permit_cancelled_success_title)
}
