/*
 * Builds the success screen for a finished driving license renewal: a title, a subtitle, four
 * information rows, an optional delivery action and a footnote. The overrides turn the transaction
 * into these screen items for the inherited success view model. Tapping the delivery action posts
 * a DeliverDocumentsCommand into deliverCommand, and a view observes it through watchDelivery.
 * Creating an instance clears the dashboard timeline cache.
 */
package com.zalvotor.android.individual.gov.service.driving_license.success

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.DrivingLicenseRenewalTransaction
import com.zalvotor.android.data.model.TimelineEntry
import com.zalvotor.android.data.model.UserBasic
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.gov.service.DeliverDocumentsCommand
import com.zenrenex.common.Command
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class DrivingLicenseRenewedViewModel constructor(
    private val renewalPeriod: String,
    private val userBasic: UserBasic,
    private val appPreferences: AppPreferences,
    private val dateFormatter: DateFormatter,
    transaction: DrivingLicenseRenewalTransaction,
    dashboardCache: LocalDataSource<List<TimelineEntry>>,
    analyticsLogger: AnalyticsLogger
) : ServiceSuccessViewModel<DrivingLicenseRenewalTransaction>(transaction, analyticsLogger) {

    private val deliverCommand = MutableLiveData<Command>()

    override fun analyticsServiceName(): String  = ""

    init {
        // Runs once per instance, at construction, before any item is built.
        dashboardCache.clear() // clear cache here
    }

    private fun DrivingLicenseRenewalTransaction.buildActions(): List<Item2> {
        // Yields one primary action only when the model and its deliveryDocumentId are present and
        // the id is not blank; a null model or id, "" or "  " all give an empty list.
        return drivingLicenseTransactionModel?.deliveryDocumentId?.let { deliveryDocumentId ->
            if (deliveryDocumentId.isNotBlank()) listOf(
                Item2.Action(Resource.TextId(R.string.request_delivery), Item2.Type.ACTION_PRIMARY) {
                    // The person id comes from the injected user, not from the transaction.
                    deliverDocuments(deliveryDocumentId, userBasic.id.value)
                }
            ) else emptyList()
        } ?: emptyList()
    }

    override fun getTitle(transaction: DrivingLicenseRenewalTransaction): Resource.TextId = Resource.TextId(R.string.driver_license_renewed)

    override fun getMessage(transaction: DrivingLicenseRenewalTransaction): Resource.TextId = Resource.TextId(R.string.driving_license_renewed_subtitle)

    override fun getExtra(transaction: DrivingLicenseRenewalTransaction): Resource.Default { return Resource.Default }

    override fun getItems(transaction: DrivingLicenseRenewalTransaction): List<Item2> {
        // The license may be null, so each row falls back to "-" when its value is missing.
        val license = transaction.drivingLicenseTransactionModel?.drivingLicense
        val informations = listOf(
            Item2.Information(Resource.TextId(R.string.reference_number), Resource.TextString(transaction.drivingLicenseTransactionModel?.referenceNumber?.dashIfEmpty() ?: "-")),
            Item2.Information(Resource.TextId(R.string.driver_license_type), Resource.TextString(license?.licenseName?.getValue(appPreferences.language) ?: "-")),
            Item2.Information(Resource.TextId(R.string.renewal_period), Resource.TextString(renewalPeriod)),
            Item2.Information(Resource.TextId(R.string.expiry_date), Resource.TextString(license?.licenseExpiryDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)))
        )
        // The order is four information rows, then zero or one action, then the footnote header.
        return informations + transaction.buildActions() + listOf(
            Item2.Header(description = Resource.TextId(R.string.driver_license_renewed_footnote))
        )
    }

    fun watchDelivery(): MutableLiveData<Command> { return deliverCommand }

    private fun deliverDocuments(deliveryDocumentId: String, personId: String) {
        // postValue lets this be called off the main thread and delivers the value there later;
        // posts made in quick succession may collapse into the last one, and the beneficiary is
        // always PERSONAL.
        deliverCommand.postValue(DeliverDocumentsCommand(personId = personId, deliveryDocumentId = deliveryDocumentId, beneficiaryType = BeneficiaryType.PERSONAL))
    }
}
