/*
 * Builds the success screen of a renewed Iqama from the IqamaTransaction and the beneficiary. The
 * overrides turn the transaction into a title, a message and item rows, and the delivery action is
 * added only when a delivery document id exists. Building the view model first drops the stale
 * caches. A tap on the action posts a DeliverDocumentsCommand into deliveryCommands, which the
 * fragment reads through watchDelivery.
 */
package com.zalvotor.android.individual.gov.service.renew_iqama.success

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.DocumentDelivery
import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.PersonSummary
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.data.model.TimelineEntry
import com.zalvotor.android.data.model.UserDetailed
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

/**
 * Shows the result of a renewed Iqama (reference number, Iqama number and the new expiry date) and,
 * when the transaction has a delivery document id, offers a delivery request that observers of
 * watchDelivery() receive.
 */
class IqamaRenewedViewModel(
    private val beneficiary: ServiceBeneficiary,
    transaction: IqamaTransaction,
    private val dateFormatter: DateFormatter,
    personCache: LocalDataSource<PersonDetails>,
    personSummaryCache: LocalDataSource<List<PersonSummary>>,
    userDetailedCache: LocalDataSource<UserDetailed>,
    analyticsLogger: AnalyticsLogger,
    documentDeliveryCache: LocalDataSource<List<DocumentDelivery>>,
    dashboardCache: LocalDataSource<List<TimelineEntry>>
) : ServiceSuccessViewModel<IqamaTransaction>(transaction, analyticsLogger) {

    /**
     * The renewed person's cached details now hold the old expiry date: the user's own details for
     * a personal renewal, otherwise that person's entry; the summaries, deliveries and the dashboard's
     * timeline (which still shows the renewal card) go too.
     */
    init {
        // A personal renewal clears the whole user-details cache. Any other beneficiary removes
        // only its own entry by beneficiaryId, so other cached persons stay. This init runs before
        // deliveryCommands is initialised, so it must not touch that field.
        if (beneficiary.beneficiaryType == BeneficiaryType.PERSONAL) {
            userDetailedCache.clear()
        } else {
            personCache.remove(beneficiary.beneficiaryId)
        }
        personSummaryCache.clear()
        documentDeliveryCache.clear()
        dashboardCache.clear()
    }

    /**
     * Holds the latest delivery command. postValue lets the action's callback post it from any
     * thread.
     */
    private val deliveryCommands = MutableLiveData<Command>()

    override fun getTitle(transaction: IqamaTransaction) = TextId(R.string.iqama_renewed)

    override fun getMessage(transaction: IqamaTransaction) = TextId(R.string.iqama_has_been_successfully_renewed)

    private fun buildDeliveryActions(transaction: IqamaTransaction): List<Item2.Action> {
        // A null or blank id, such as "" or "  ", returns an empty list, so neither the action nor
        // its header is shown.
        val deliverDocumentId = transaction.iqamaDetailsInfo?.deliveryDocumentId.takeUnless { it.isNullOrBlank() } ?: return listOf()
        return listOf(Item2.Action(TextId(R.string.request_delivery), Item2.Type.ACTION_OUTLINE, {
            // The person id is read when the action is tapped. If the transaction has no person or
            // personId, the beneficiary's id is used.
            val personId = transaction.iqamaDetailsInfo?.person?.personId ?: beneficiary.beneficiaryId
            deliveryCommands.postValue(DeliverDocumentsCommand(personId = personId, deliveryDocumentId = deliverDocumentId, beneficiaryType = beneficiary.beneficiaryType))
        }))
    }

    /**
     * Returns the mutable LiveData itself, so a caller could also post to it.
     */
    fun watchDelivery(): MutableLiveData<Command> = deliveryCommands

    override fun getExtra(transaction: IqamaTransaction) = Default

    /**
     * The three information rows are always present. With deliveryDocumentId "D1" the list has
     * five items: the three rows, the delivery header, then the action. With no id it has only the
     * three rows. The Iqama number falls back to the beneficiary id when the transaction has no
     * personId.
     */
    override fun getItems(transaction: IqamaTransaction): List<Item2> =
        listOf(
            Item2.Information(TextId(R.string.reference_number), TextString(transaction.number)),
            Item2.Information(TextId(R.string.iqama_number), TextString(transaction.iqamaDetailsInfo?.person?.personId?.dashIfEmpty() ?: beneficiary.beneficiaryId.dashIfEmpty())),
            Item2.Information(TextId(R.string.new_expiry_date), TextString(transaction.iqamaDetailsInfo?.person?.idExpiryDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))),
        ) + buildDeliveryActions(transaction).let { actions ->
            if (actions.isEmpty()) listOf<Item2>() else listOf<Item2>(Item2.Header(title = TextId(R.string.documents_delivery_for_Iqama_by_wasel))) + actions
        }

    /**
     * The same "renew_iqama" name that RenewIqamaActivity binds as serviceName.
     */
    override fun analyticsServiceName() = "renew_iqama"
}
