/*
 * Builds the confirmation screen shown after a newborn registration, from one transaction. The
 * base success view model gets its title, message, extra and rows from the overrides here. The
 * rows list the newborn's details, then an optional "deliver documents" action, then a footnote
 * header. Tapping that action does not navigate itself: it posts a delivery command to
 * `deliveryLiveData`, paired with the pending-children flag given at construction, for the screen
 * to act on.
 */
package com.zalvotor.android.individual.my_services.newborn_registration.success

import androidx.lifecycle.MutableLiveData

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.NewbornRegistrationTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.gov.service.DeliverDocumentsCommand
import com.zenrenex.common.Command
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.extensions.getNameRes
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class RegisterNewBornSuccessViewModel(
    private val hasPendingChilds: Boolean,
    private val dateFormatter: DateFormatter,
    transaction: NewbornRegistrationTransaction,
    analyticsLogger: AnalyticsLogger
) : ServiceSuccessViewModel<NewbornRegistrationTransaction>(transaction, analyticsLogger) {

    /**
     * Each value pairs the delivery command with `hasPendingChilds`, so the observer gets both at
     * once; only `postDeliverDocuments` writes it.
     */
    val deliveryLiveData = MutableLiveData<Pair<Command, Boolean>>()

    override fun getMessage(transaction: NewbornRegistrationTransaction): Resource =
        Resource.TextId(R.string.new_born_registration_success_subtitle)

    override fun getTitle(transaction: NewbornRegistrationTransaction): Resource =
        Resource.TextId(R.string.new_born_registration_success_title)

    /**
     * No extra block is shown on this screen.
     */
    override fun getExtra(transaction: NewbornRegistrationTransaction): Resource = Resource.Default

    override fun getItems(transaction: NewbornRegistrationTransaction): List<Item2> =
        buildInformationItems(transaction)

    /**
     * Rows appear in this order: reference number, ID, name, sex, delivery date, delivery time and
     * place, then any action rows, and last the footnote header.
     */
    fun buildInformationItems(transaction: NewbornRegistrationTransaction): List<Item2> {
        val newbornRegistration = transaction.newbornRegistration
        // If the transaction has no registration, `summary` is null and every row except the
        // reference number falls back to "-". The sex row falls back to `Resource.Default`
        // instead.
        val summary = newbornRegistration?.newbornRegistrationSummary

        // The delivery date and time rows format the same date of birth twice, once as
        // `SHORT_DATE` and once as `TIME`, so both are "-" together when it is missing.
        return listOf(
            Item2.Information(
                title = Resource.TextId(R.string.reference_number),
                value = Resource.TextString(transaction.number)
            ),
            Item2.Information(
                title = Resource.TextId(R.string.id_number),
                value = Resource.TextString(summary?.newbornId?.value?.dashIfEmpty() ?: "-")
            ),
            Item2.Information(
                title = Resource.TextId(R.string.name),
                value = Resource.TextString(summary?.newbornName ?: "-")
            ),
            Item2.Information(
                title = Resource.TextId(R.string.sex),
                // a name resource of -1 has no text to show
                value = summary?.newbornGender?.getNameRes()?.takeIf { it != -1 }
                    ?.let { Resource.TextId(it) }
                    ?: Resource.Default
            ),
            Item2.Information(
                title = Resource.TextId(R.string.date_of_delivery),
                value = Resource.TextString(
                    summary?.newbornDateOfBirth?.formatDate(
                        DateFormatter.Type.SHORT_DATE,
                        dateFormatter
                    ) ?: "-"
                )
            ),
            Item2.Information(
                title = Resource.TextId(R.string.time_of_delivery),
                value = Resource.TextString(
                    summary?.newbornDateOfBirth?.formatDate(
                        DateFormatter.Type.TIME,
                        dateFormatter
                    ) ?: "-"
                )
            ),
            Item2.Information(
                title = Resource.TextId(R.string.place_of_delivery),
                value = Resource.TextString(summary?.placeOfBirth ?: "-")
            )
        ) + buildActionItems(transaction) + listOf(
            Item2.Header(
                description = Resource.TextId(
                    R.string.newborn_registration_success_footnote
                )
            )
        )
    }

    /**
     * Returns at most one action. The list is empty when there is no registration or its delivery
     * id is blank, so for example an id of "   " adds no button.
     */
    fun buildActionItems(transaction: NewbornRegistrationTransaction): List<Item2> {
        val newbornRegistration = transaction.newbornRegistration ?: return emptyList()
        return if (!newbornRegistration.docDeliveryId.isBlank()) {
            listOf(
                Item2.Action(
                    Resource.TextId(R.string.deliver_documents),
                    Item2.Type.ACTION_OUTLINE,
                    {
                        // The newborn id is read when the button is tapped, not when the row is
                        // built; if it is null then, the tap posts nothing.
                        newbornRegistration.newbornRegistrationSummary?.newbornId?.value?.let {
                            postDeliverDocuments(
                                newbornRegistration.docDeliveryId,
                                it
                            )
                        }
                    }
                )
            )
        } else {
            emptyList()
        }
    }

    override fun analyticsServiceName(): String = ""

    /**
     * `newBornId` becomes the command's `personId`, and the beneficiary type is always personal.
     */
    fun postDeliverDocuments(
        deliveryDocumentId: String,
        newBornId: String
    ) {
        // `postValue` lets this run off the main thread; if several posts land before the main
        // thread handles them, observers see only the last.
        deliveryLiveData.postValue(
            Pair(
                DeliverDocumentsCommand(
                    personId = newBornId,
                    deliveryDocumentId = deliveryDocumentId,
                    beneficiaryType = BeneficiaryType.PERSONAL
                ), hasPendingChilds
            )
        )
    }
}
