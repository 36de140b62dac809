/*
 * Backs the success screen shown after an iqama is issued. Creating it drops the cached person
 * details, person summaries and document deliveries, and the transaction goes to the base class.
 * The screen's rows show the reference number, iqama number, expiry date and passport number. A
 * delivery header and button follow when the transaction carries a delivery document id. Tapping
 * that button posts a DeliverDocumentsCommand to a LiveData exposed through watchDelivery.
 */
package com.zalvotor.android.individual.gov.service.issue_iqama.success

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.DocumentDelivery
import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.PersonSummary
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.gov.service.DeliverDocumentsCommand
import com.zenrenex.common.Command
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource.Default
import com.zenrenex.common.view.adapter2.Resource.TextId
import com.zenrenex.common.view.adapter2.Resource.TextString
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class IqamaIssuedViewModel(private val beneficiary: ServiceBeneficiary,
                           private val personId: String,
                           private val dateFormatter: DateFormatter,
                           transaction: IqamaTransaction,
                           personCache: LocalDataSource<PersonDetails>,
                           personSummaryCache: LocalDataSource<List<PersonSummary>>,
                           analyticsLogger: AnalyticsLogger,
                           documentDeliveryCache: LocalDataSource<List<DocumentDelivery>>) :
        ServiceSuccessViewModel<IqamaTransaction>(transaction, analyticsLogger) {

    init {
        // clear caches
        personCache.remove(personId)
        // Only this person's details entry is removed, while the summary and delivery lists are
        // emptied whole, so the next read from any of these sources cannot return the entries held
        // before issuing.
        personSummaryCache.clear()
        documentDeliveryCache.clear()
    }

    /**
     * Written only by deliverDocuments. postValue lets the action lambda post from any thread, and
     * LiveData keeps just the last value if several posts arrive before the main thread dispatches
     * them.
     */
    private val deliveryCommands = MutableLiveData<Command>()

    override fun getTitle(transaction: IqamaTransaction) = TextId(R.string.iqama_issued)

    override fun getMessage(transaction: IqamaTransaction) = TextId(R.string.iqama_has_been_successfully_issued)

    /**
     * Returns zero or one action; the document id is read once here and captured by the click
     * lambda.
     */
    private fun buildDeliveryActions(transaction: IqamaTransaction): List<Item2.Action> {
        // A null or blank id yields no action, and then no delivery header either.
        val deliverDocumentId = transaction.iqamaDetailsInfo?.deliveryDocumentId.takeUnless { it.isNullOrBlank() } ?: return listOf()
        return listOf(Item2.Action(TextId(R.string.request_delivery), Item2.Type.ACTION_OUTLINE, {
            // falls back to the person the screen was opened for
            val personId = transaction.iqamaDetailsInfo?.person?.personId ?: this.personId

            deliverDocuments(deliverDocumentId, personId)
        }))
    }

    private fun deliverDocuments(documentId: String, personId: String) {
        // The beneficiary type comes from the constructor, not from the transaction.
        deliveryCommands.postValue(DeliverDocumentsCommand(personId = personId, deliveryDocumentId = documentId, beneficiaryType = beneficiary.beneficiaryType))
    }

    /**
     * Returns the backing LiveData itself, which receives one command per tap on the delivery
     * button.
     */
    fun watchDelivery(): MutableLiveData<Command> = deliveryCommands

    override fun getExtra(transaction: IqamaTransaction) = Default

    /**
     * Rows are the four info rows, then, only when there is a delivery action, the header and
     * that action. A null person or passport number shows "-".
     */
    override fun getItems(transaction: IqamaTransaction): List<Item2> =
            listOf(
                    Item2.Information(TextId(R.string.reference_number), TextString(transaction.number)),
                    Item2.Information(TextId(R.string.iqama_number), TextString(transaction.iqamaDetailsInfo?.person?.personId?.dashIfEmpty() ?: "-")),
                    Item2.Information(TextId(R.string.expiry_date), TextString(formatDate(transaction.iqamaDetailsInfo?.person?.idExpiryDate, DateFormatter.Type.SHORT_DATE, dateFormatter))),
                    Item2.Information(TextId(R.string.passport_number), TextString(transaction.iqamaDetailsInfo?.passport?.passportsSummaryModel?.number?.dashIfEmpty() ?: "-")),
            ) + buildDeliveryActions(transaction).let { actions ->
                if (actions.isEmpty()) listOf<Item2>() else listOf<Item2>(Item2.Header(title = TextId(R.string.documents_delivery_for_Iqama_by_wasel))) + actions
            }

    /**
     * Fixed service name for the base class, which holds the analytics logger.
     */
    override fun analyticsServiceName() = "issue_iqama"
}
