/*
 * Fills the generic success screen with the details of a newly issued authorization. The
 * transaction and analytics logger go to the ServiceSuccessViewModel base. The overrides turn the
 * transaction into the screen's title, message, extra and list of rows, each drawn from its
 * bayanatiAuthorization.
 */
package com.zalvotor.android.individual.my_services.authorization.bayanati.success

import com.zalvotor.android.data.model.CreateBayanatiTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class BayanatiAuthorizationIssuedViewModel(
        transaction: CreateBayanatiTransaction,
        analyticsLogger: AnalyticsLogger,
        private val dateFormatter: DateFormatter
) : ServiceSuccessViewModel<CreateBayanatiTransaction>(transaction, analyticsLogger) {

    override fun analyticsServiceName(): String = ""

    override fun getTitle(transaction: CreateBayanatiTransaction): Resource = Resource.TextId(R.string.authorization_issued_success_title)

    /**
     * The ministry name is passed as the format argument of the subtitle string resource.
     */
    override fun getMessage(transaction: CreateBayanatiTransaction): Resource = Resource.TextId(R.string.bayanati_authorization_issued_success_subtitle, transaction.bayanatiAuthorization.ministryName)

    override fun getExtra(transaction: CreateBayanatiTransaction): Resource = Resource.Default

    /**
     * Returns five rows in fixed order: reference number, ministry, issue date, end date, then a
     * row with no data. The two text fields go through dashIfEmpty, and the two dates go through
     * formatDate.
     */
    override fun getItems(transaction: CreateBayanatiTransaction): List<Item2> {
        val bayanatiAuthorization = transaction.bayanatiAuthorization
        return listOf(
                Item2.Information(
                        title = Resource.TextId(R.string.reference_number),
                        value = Resource.TextString(bayanatiAuthorization.referenceNumber.dashIfEmpty())
                ),
                Item2.Information(
                        title = Resource.TextId(R.string.authorized_ministry),
                        value = Resource.TextString(bayanatiAuthorization.ministryName.dashIfEmpty())
                ),
                Item2.Information(
                        title = Resource.TextId(R.string.issuing_date),
                        value = Resource.TextString(bayanatiAuthorization.issueDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))
                ),
                Item2.Information(
                        title = Resource.TextId(R.string.end_date),
                        value = Resource.TextString(bayanatiAuthorization.expiryDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))
                ),
                Item2.Information(
                        title = Resource.Default,
                        value = Resource.TextId(R.string.choose_ministry_subtitle)
                ))
    }
}
