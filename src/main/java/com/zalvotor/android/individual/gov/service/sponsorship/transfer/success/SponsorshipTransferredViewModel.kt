/*
 * View model for the success or rejection screen shown after a sponsorship transfer. On creation
 * it clears the person-summary, transfer-case and dashboard caches. `isAccepted` chooses the title
 * and message. For an accepted transfer with a case summary, the item list shows worker details
 * and, when the case has a non-blank delivery document id, a delivery action. Tapping that action
 * posts a `DeliverDocumentsCommand` to `deliveryLiveData` for the screen to observe.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.success

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.PersonSummary
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.data.model.SponsorshipTransferTransaction
import com.zalvotor.android.data.model.TimelineEntry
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

internal class SponsorshipTransferredViewModel(
    private val isAccepted: Boolean,
    private val dateFormatter: DateFormatter,
    transaction: SponsorshipTransferTransaction,
    analyticsLogger: AnalyticsLogger,
    private val personSummaryCache: LocalDataSource<List<PersonSummary>>,
    private val transferCasesLocalDataSource: LocalDataSource<List<SponsorshipTransferCaseSummary>>,
    appPreferences: AppPreferences,
    private val dashboardCache: LocalDataSource<List<TimelineEntry>>
) : ServiceSuccessViewModel<SponsorshipTransferTransaction>(
    transaction,
    analyticsLogger
) {
    /**
     * The language is read once at construction and is not updated afterwards.
     */
    private val language = appPreferences.language
    private val deliveryCommand = MutableLiveData<Command>()
    /**
     * Returns the same mutable instance that `requestDelivery` posts to.
     */
    val deliveryLiveData: MutableLiveData<Command> get() = deliveryCommand

    /**
     * Runs once for each view model instance, whether the transfer was accepted or rejected.
     */
    init {
        clearCaches()
    }

    override fun getTitle(transaction: SponsorshipTransferTransaction): Resource {
        return if (this.isAccepted)
            Resource.TextId(R.string.sponsorship_transferred_success_title)
        else Resource.TextId(R.string.sponsorship_transferred_rejected_title)
    }

    override fun getMessage(transaction: SponsorshipTransferTransaction): Resource {
        return if (this.isAccepted)
            Resource.TextId(R.string.sponsorship_transferred_success_subtitle)
        else Resource.TextId(R.string.sponsorship_transferred_rejected_subtitle)
    }

    override fun getExtra(transaction: SponsorshipTransferTransaction): Resource {
        return Resource.Default
    }

    override fun getItems(transaction: SponsorshipTransferTransaction): List<Item2> {
        // A rejected transfer, or one without a case summary, shows no details and no actions.
        if (!isAccepted) return emptyList()
        val summary = transaction.transferCaseSummary ?: return emptyList()

        val items =  listOf(
            Item2.Section(Resource.TextId(R.string.domestic_worker_details)),
            Item2.Information(
                Resource.TextId(R.string.name),
                Resource.TextString(summary.sponsoredPersonFullName?.getValue(language)?.dashIfEmpty() ?: "-")
            ),
            Item2.Information(
                Resource.TextId(summary.sponsoredPersonId.formNameRes),
                Resource.TextString(summary.sponsoredPersonId.value)
            ),
            Item2.Information(
                Resource.TextId(R.string.iqama_expiry_date),
                Resource.TextString(
                    summary.sponsoredPersonIdExpiryDate.formatDate(
                        DateFormatter.Type.SHORT_DATE,
                        dateFormatter
                    )
                )
            )
        )
        // The action list is empty when there is no delivery document, leaving only the four
        // detail rows.
        return items + buildActions(transaction)
    }


    fun buildActions(transaction: SponsorshipTransferTransaction): List<Item2.Action> {
        // A null or blank id, such as "  ", yields no action. Otherwise exactly one outlined
        // "request delivery" action is returned.
        val deliveryDocumentId = transaction.transferCaseSummary?.deliveryDocumentId ?: return emptyList()
        return if (deliveryDocumentId.isBlank()) emptyList()
        else listOf(
            Item2.Action(
                Resource.TextId(R.string.request_delivery),
                Item2.Type.ACTION_OUTLINE,
                {
                    // The person id is resolved when the action is tapped, not when the list is
                    // built. If it is null then, `error` throws `IllegalStateException`.
                    val personId = transaction.transferCaseSummary?.sponsoredPersonId?.value
                        ?: error("sponsoredPersonId must not be null")

                    requestDelivery(deliveryDocumentId, personId)
                }
            )
        )
    }

    /**
     * An empty name is reported for analytics.
     */
    override fun analyticsServiceName(): String = ""

    fun requestDelivery(deliveryDocumentId: String, personId: String) {
        // `postValue` may be called from any thread and delivers on the main thread. If two values
        // are posted before that happens, observers receive only the last one. The beneficiary is
        // always `SPONSOREE`.
        deliveryCommand.postValue(
            DeliverDocumentsCommand(
                personId = personId,
                deliveryDocumentId = deliveryDocumentId,
                beneficiaryType = BeneficiaryType.SPONSOREE
            )
        )
    }

    /**
     * Public, so it can also be called again after the `init` clear.
     */
    fun clearCaches() {
        personSummaryCache.clear()
        transferCasesLocalDataSource.clear()
        dashboardCache.clear()
    }
}
