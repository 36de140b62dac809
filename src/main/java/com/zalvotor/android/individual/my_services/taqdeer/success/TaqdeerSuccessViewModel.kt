/*
 * Supplies the content of the Taqdeer success screen to the shared ServiceSuccessViewModel base.
 * The title is always the request_sent text, and the message formats the constructor's
 * requestNumber into its subtitle string. No list items and no extra resource are shown, and every
 * override ignores its transaction argument.
 */
package com.zalvotor.android.individual.my_services.taqdeer.success

import com.zalvotor.android.individual.R
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.data.model.Transaction

class TaqdeerSuccessViewModel(
    emptyTransaction: Transaction,
    private val requestNumber: String,
    analyticsLogger: AnalyticsLogger
) : ServiceSuccessViewModel<Transaction>(emptyTransaction, analyticsLogger) {

    override fun analyticsServiceName(): String = ""

    override fun getExtra(transaction: Transaction): Resource.Default = Resource.Default

    override fun getItems(transaction: Transaction): List<Item2> = emptyList()

    override fun getMessage(transaction: Transaction): Resource.TextId =
        Resource.TextId(R.string.taqdeer_request_sent_successfully_subtitle, requestNumber)

    override fun getTitle(transaction: Transaction): Resource.TextId = Resource.TextId(R.string.request_sent)
}
