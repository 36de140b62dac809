/*
 * Fills in the hooks of ServiceSuccessViewModel for the sector-visit authorization success screen.
 * The title and message are fixed string resources, there is no extra resource, and only the
 * detail rows depend on the transaction. The constructor just forwards the transaction and the
 * analytics logger to the base class.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.success

import com.zalvotor.android.data.model.CreateSectorVisitAuthorizationTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource

class SectorVisitAuthorizationCreatedViewModel(
    transaction: CreateSectorVisitAuthorizationTransaction,
    analyticsLogger: AnalyticsLogger
) : ServiceSuccessViewModel<CreateSectorVisitAuthorizationTransaction>(transaction, analyticsLogger) {

    override fun analyticsServiceName(): String = ""

    /**
     * Returns Resource.Default whatever the transaction holds.
     */
    override fun getExtra(transaction: CreateSectorVisitAuthorizationTransaction): Resource.Default = Resource.Default

    /**
     * A single labelled row; the reference number goes through dashIfEmpty before it is wrapped
     * for display.
     */
    override fun getItems(transaction: CreateSectorVisitAuthorizationTransaction): List<Item2.LinearItem> = listOf(
        Item2.LinearItem(Resource.TextId(R.string.reference_number), Resource.TextString(transaction.referenceNumber.dashIfEmpty())),
    )

    override fun getMessage(transaction: CreateSectorVisitAuthorizationTransaction): Resource.TextId = Resource.TextId(R.string.sector_visit_authorization_issued_success_subtitle)

    override fun getTitle(transaction: CreateSectorVisitAuthorizationTransaction): Resource.TextId = Resource.TextId(R.string.authorization_issued_success_title)
}
