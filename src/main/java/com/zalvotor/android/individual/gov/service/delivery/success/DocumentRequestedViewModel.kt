/*
 * Builds the success screen shown after a document delivery request, handing a title, a message
 * and a list of label and value rows to the ServiceSuccessViewModel base. The first entry of
 * individualServices picks the layout: FAMILY_CARD_DELIVER clears the cached user details at
 * construction and shows a short beneficiary list, while any other service gets the default list
 * with service type, sponsor and holder rows. Both lists begin with the four shared rows from
 * buildInformation and end with a footnote header. Localized text is read in the language taken
 * from preferences when the view model is created.
 */
package com.zalvotor.android.individual.gov.service.delivery.success

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.DeliveryDocumentType
import com.zalvotor.android.data.model.DeliveryRequestTransaction
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zenrenex.common.PdfViewerIntentFactory
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource.Default
import com.zenrenex.common.view.adapter2.Resource.TextId
import com.zenrenex.common.view.adapter2.Resource.TextString
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class DocumentRequestedViewModel(
    val transaction: DeliveryRequestTransaction,
    analyticsLogger: AnalyticsLogger,
    appPreferences: AppPreferences,
    pdfViewerIntentFactory: PdfViewerIntentFactory,
    confirmationFilePath: String?,
    private val dateFormatter: DateFormatter,
    private val individualServices: List<IndividualService>,
    userDetailedCache: LocalDataSource<UserDetailed>,
) : ServiceSuccessViewModel<DeliveryRequestTransaction>(transaction, analyticsLogger) {

    private val confirmation = MutableLiveData<Intent>()

    /**
     * Read once at construction, so a language change later does not affect the rows this instance
     * builds.
     */
    private val language = appPreferences.language

    init {
        // first() throws NoSuchElementException on an empty list, so a non-empty
        // individualServices is a precondition of construction; getItems repeats this same check,
        // and the two must stay in agreement.
        if (individualServices.first() == IndividualService.FAMILY_CARD_DELIVER) {
            userDetailedCache.clear()
        }
    }

    fun watchConfirmation(): MutableLiveData<Intent> = confirmation

    /**
     * Default means no extra content beyond title, message and items.
     */
    override fun getExtra(transaction: DeliveryRequestTransaction) = Default

    override fun getTitle(transaction: DeliveryRequestTransaction) =
        TextId(R.string.document_delivery_success_title)

    override fun getMessage(transaction: DeliveryRequestTransaction) =
        TextId(R.string.document_delivery_success_description)

    /**
     * The same service check as in init picks the builder, so a family card request always gets
     * the beneficiary layout.
     */
    override fun getItems(transaction: DeliveryRequestTransaction) =
        if (individualServices.first() == IndividualService.FAMILY_CARD_DELIVER) buildFamilyCardItems(
            transaction
        )
        else buildDefaultItems(transaction)

    override fun analyticsServiceName() = "delivery"

    /**
     * Every missing value is shown as "-", so the four shared rows are always present in the fixed
     * order billing, tracking, date, document type.
     */
    fun buildInformation(transaction: DeliveryRequestTransaction): List<Item2.Information> {
        val billingNumber = transaction.deliveryRequest.sadadBillNumber ?: "-"
        val requestNumber = transaction.deliveryRequest.trackingNumber ?: "-"
        val requestDateTime = transaction.deliveryRequest.requestDateTime.formatDate(
            DateFormatter.Type.SHORT_DATE_TIME,
            dateFormatter
        )
        // If deliveryDocument or its documentTypeDesc is null, the row reads "-" rather than being
        // dropped.
        val documentType =
            transaction.deliveryRequest.deliveryDocument?.documentTypeDesc?.getValue(language) ?: "-"
        return listOf(
            Item2.Information(TextId(R.string.billing_number), TextString(billingNumber)),
            Item2.Information(TextId(R.string.document_tracking_number), TextString(requestNumber)),
            Item2.Information(TextId(R.string.date_and_time), TextString(requestDateTime)),
            Item2.Information(TextId(R.string.document_type), TextString(documentType)),
        )
    }

    // Sponsor details are not shown for vehicle registrations and driving licenses
    fun showSponsor(): Boolean {
        // A null deliveryDocument falls through to else, so sponsor rows are shown when the
        // document type is unknown.
        return when (transaction.deliveryRequest.deliveryDocument?.documentType) {
            DeliveryDocumentType.DRIVING_LICENSE, DeliveryDocumentType.VEHICLE_REGISTRATION -> false
            else -> true
        }
    }

    fun buildDefaultItems(transaction: DeliveryRequestTransaction): List<Item2> {
        val information = buildInformation(transaction)
        val serviceType =
            transaction.deliveryRequest.deliveryDocument?.serviceTypeDesc?.getValue(language) ?: "-"
        val sponsorName =
            transaction.deliveryRequest.sponsorFullName?.getValue(language) ?: "-"
        val sponsorId = transaction.deliveryRequest.sponsorId ?: "-"
        val holderName =
            transaction.deliveryRequest.deliveryDocument?.holderName?.getValue(language) ?: "-"
        val holderId = transaction.deliveryRequest.deliveryDocument?.holderId ?: "-"
        // takeIf returns null when showSponsor is false and listOfNotNull drops those nulls; for a
        // DRIVING_LICENSE this gives 4 rows plus 4 shared rows, 8 items, while other types give 6
        // plus 4, 10 items.
        val info = listOfNotNull(
            Item2.Information(
                TextId(R.string.transaction_type),
                TextString(serviceType)
            ),
            Item2.Information(
                TextId(R.string.sponsor_name),
                TextString(sponsorName)
            ).takeIf { showSponsor() },
            Item2.Information(TextId(R.string.sponsor_id), TextString(sponsorId)).takeIf { showSponsor() },
            Item2.Information(TextId(R.string.document_holder_name), TextString(holderName)),
            Item2.Information(TextId(R.string.document_holder_id), TextString(holderId)),
            Item2.Header(description = TextId(R.string.document_delivery_success_footnote))
        )
        // Shared rows come first, so the footnote header stays the last item.
        return information + info
    }

    /**
     * Yields 4 shared rows, the holder shown under the beneficiary label, and the footnote, 6
     * items in all.
     */
    fun buildFamilyCardItems(transaction: DeliveryRequestTransaction): List<Item2> {
        val information = buildInformation(transaction)
        val holderName =
            transaction.deliveryRequest.deliveryDocument?.holderName?.getValue(language) ?: "-"
        val info = listOf(
            Item2.Information(
                TextId(R.string.beneficiary_name),
                TextString(holderName)
            ),
            Item2.Header(description = TextId(R.string.document_delivery_success_footnote))
        )
        return information + info
    }
}
