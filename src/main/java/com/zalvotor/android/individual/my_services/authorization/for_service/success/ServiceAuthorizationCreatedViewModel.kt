/*
 * Supplies the content of the authorization-created success screen to the shared
 * ServiceSuccessViewModel, which receives the transaction and the analytics logger. Every override
 * ignores its transaction parameter. The title and message are fixed string resources, and no item
 * rows are produced.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.success

import com.zalvotor.android.data.model.CreateAuthorizationTransaction
import com.zalvotor.android.individual.R
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource

class ServiceAuthorizationCreatedViewModel(
    transaction: CreateAuthorizationTransaction,
    analyticsLogger: AnalyticsLogger
) : ServiceSuccessViewModel<CreateAuthorizationTransaction>(transaction, analyticsLogger) {
    override fun analyticsServiceName(): String = ""
    override fun getTitle(transaction: CreateAuthorizationTransaction) =
        Resource.TextId(R.string.authorization_issued_success_title)

    override fun getMessage(transaction: CreateAuthorizationTransaction) =
        Resource.TextId(R.string.authorization_issued_success_subtitle)

    /**
     * The rows come from nothing in the transaction, so this list is always empty.
     */
    override fun getItems(transaction: CreateAuthorizationTransaction) =
        emptyList<Item2>()

    /**
     * The extra slot is always Resource.Default, whatever the transaction holds.
     */
    override fun getExtra(transaction: CreateAuthorizationTransaction) =
        Resource.Default
}
