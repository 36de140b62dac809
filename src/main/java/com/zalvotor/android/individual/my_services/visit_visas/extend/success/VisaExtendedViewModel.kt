/*
 * Supplies the title, message and detail rows of the visit-visa extension success screen to the
 * shared ServiceSuccessViewModel base, which also receives the transaction and the analytics
 * logger. Creating an instance clears the dashboard timeline cache. The detail rows show the visa
 * number, the expiry date and the holder name, all read from the transaction's visit visa summary.
 */
package com.zalvotor.android.individual.my_services.visit_visas.extend.success

import com.zalvotor.android.data.model.TimelineEntry
import com.zalvotor.android.data.model.VisitVisaTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Item2.Information
import com.zenrenex.common.view.adapter2.Resource.Default
import com.zenrenex.common.view.adapter2.Resource.TextId
import com.zenrenex.common.view.adapter2.Resource.TextString
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class VisaExtendedViewModel(
    transaction: VisitVisaTransaction,
    analyticsLogger: AnalyticsLogger,
    private val dateFormatter: DateFormatter,
    appPreferences: AppPreferences,
    dashboardCache: LocalDataSource<List<TimelineEntry>>
) : ServiceSuccessViewModel<VisitVisaTransaction>(transaction, analyticsLogger) {

    /**
     * The analytics name is the "extend_visit_visa" constant declared in VisaExtendedViewModelKt.
     */
    override fun analyticsServiceName(): String = EXTEND_VISIT_VISA

    /**
     * The language is read once at construction, so the holder name uses that language even if the
     * preference changes later.
     */
    private val language = appPreferences.language

    init {
        // Because the clear runs in init, it happens each time a new instance of this view model
        // is created.
        dashboardCache.clear()
    }

    override fun getTitle(transaction: VisitVisaTransaction) = TextId(R.string.extend_visit_visa_success_title)

    override fun getMessage(transaction: VisitVisaTransaction) = TextId(R.string.extend_visit_visa_success_subtitle)

    override fun getExtra(transaction: VisitVisaTransaction) = Default

    /**
     * A null at any step of the visitVisa?.visitVisasSummaryModel chain makes the visa number and
     * holder name rows show "-" through the elvis fallback. For example, a transaction with no
     * visitVisa gives "-" for both. The holder name shows fullName's value for the stored
     * language.
     */
    override fun getItems(transaction: VisitVisaTransaction): List<Information> = listOf(
        Information(TextId(R.string.visa_number), TextString(transaction.visitVisa?.visitVisasSummaryModel?.visaNumber?.dashIfEmpty() ?: "-")),
        Information(TextId(R.string.expiry_date), TextString(transaction.visitVisa?.visitVisasSummaryModel?.expiryDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))),
        Information(TextId(R.string.visa_holder_name), TextString(transaction.visitVisa?.visitVisasSummaryModel?.fullName?.getValue(language)?.dashIfEmpty() ?: "-"))
    )
}
