/*
 * Supplies the texts for the success screen after an accept or a reject. isReject picks both the
 * title string and the subtitle string, and requestNumber fills the subtitle's format parameter.
 * No list items are shown, and the extra resource is always the default.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.success

import com.zalvotor.android.data.model.TimelineEntry
import com.zalvotor.android.individual.R
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.model.Transaction

class QabulRequestSuccessViewModel(
    emptyTransaction: Transaction,
    private val isReject: Boolean,
    private val requestNumber: String,
    analyticsLogger: AnalyticsLogger,
    dashboardCache: LocalDataSource<List<TimelineEntry>>
) : ServiceSuccessViewModel<Transaction>(emptyTransaction, analyticsLogger) {

    init {
        // The dashboard timeline cache is emptied as soon as this view model is constructed, so
        // whatever reads that cache next finds it empty.
        dashboardCache.clear()
    }

    override fun analyticsServiceName(): String = QABUL_SERVICE

    override fun getItems(transaction: Transaction): List<Item2> = emptyList()

    override fun getExtra(transaction: Transaction): Resource.Default = Resource.Default

    /**
     * For example, with isReject false and requestNumber "123", the subtitle is
     * qabul_request_accepted_subtitle formatted with "123".
     */
    override fun getMessage(transaction: Transaction): Resource.TextId = Resource.TextId(
        id = if (isReject) R.string.qabul_request_rejected_subtitle else R.string.qabul_request_accepted_subtitle,
        params = requestNumber
    )

    override fun getTitle(transaction: Transaction): Resource.TextId = Resource.TextId(
        id = if (isReject) R.string.qabul_request_reject_title else R.string.qabul_request_accepted_title
    )

}
