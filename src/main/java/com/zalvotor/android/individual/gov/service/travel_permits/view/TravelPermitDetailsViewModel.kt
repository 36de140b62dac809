/*
 * Shows a travel permit and its holder, and lets the user cancel the permit. At construction, if
 * the person has a travel permit, a success state is posted once to detailsLiveData, carrying
 * display rows from buildItems and the permit's cancel flag. Rows are localized through the app
 * language, with "-" for missing text. cancelPermit posts loading, then a success or a handled
 * error, to cancelLiveData. initialize swaps in a new cancelLiveData, so the screen must observe
 * it only after calling initialize.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.view

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.EmptyTransaction
import com.zalvotor.android.data.model.EmptyTransactionType
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.TravelPermit
import com.zalvotor.android.data.model.TravelPermitDocumentType
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Item2.Information
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class TravelPermitDetailsViewModel(
    private val cancelPermitUseCase: AsyncUseCase<String, Unit>,
    private val personDetails: PersonDetails,
    private val appPreferences: AppPreferences,
    private val errorHandler: ErrorHandler,
    private val dateFormatter: DateFormatter
) : BaseViewModel() {

    /**
     * Posted only from init, so it never gets a value when the person has no travel permit.
     */
    var detailsLiveData: MutableLiveData<ViewState<PermitDetailsViewObject>> = MutableLiveData()
    /**
     * A var because initialize replaces it; each cancelPermit call posts loading, then exactly one
     * success or error state.
     */
    var cancelLiveData: MutableLiveData<ViewState<TransactionViewObject>> = MutableLiveData()

    init {
        // With a null travelPermit nothing is posted. postValue delivers the state later on the
        // main thread, so observers attached after construction still receive it.
        personDetails.travelPermit?.let { permit ->
            detailsLiveData.postValue(
                ViewState.success(
                    PermitDetailsViewObject(
                        buildItems(permit), permit.canBeCancelled
                    )
                )
            )
        }
    }

    /**
     * Rows come out in insertion order: the permit section header and its rows, then the
     * beneficiary section header and its rows.
     */
    fun buildItems(permit: TravelPermit): List<Item2> {
        val items: MutableList<Item2> = mutableListOf()

        // Every date on the screen uses this one short format, including the beneficiary's ID and
        // passport expiry dates.
        val dateType = DateFormatter.Type.SHORT_DATE

        // Permit information
        items.add(
            Item2.Section(
                Resource.TextId(R.string.travel_permit_information)
            )
        )
        items.add(
            Information(
                Resource.TextId(R.string.permit_number), Resource.TextString(
                    permit.permitNumber.dashIfEmpty()
                )
            )
        )

        // dashIfEmpty handles an empty localized string, and the elvis handles a missing
        // description or a missing value for the current language. Either way the row shows "-".
        items.add(
            Information(
                Resource.TextId(R.string.issue_against), Resource.TextString(
                    permit.referenceDocumentTypeDesc?.getValue(appPreferences.getLanguage())
                        ?.dashIfEmpty() ?: "-"
                )
            )
        )

        items.add(
            Information(
                Resource.TextId(R.string.permit_type), Resource.TextString(
                    permit.typeDesc?.getValue(appPreferences.getLanguage())
                        ?.dashIfEmpty() ?: "-"
                )
            )
        )

        items.add(
            Information(
                Resource.TextId(R.string.start_date),
                Resource.TextString(
                    permit.startDate.formatDate(
                        dateType, dateFormatter
                    )
                )
            )
        )

        items.add(
            Information(
                Resource.TextId(R.string.end_date),
                Resource.TextString(
                    permit.endDate.formatDate(
                        dateType, dateFormatter
                    )
                )
            )
        )

        // Unlike the other fields, a missing issue date drops the row entirely instead of showing
        // "-".
        permit.issueDate?.let {
            items.add(
                Information(
                    Resource.TextId(R.string.issuing_date),
                    Resource.TextString(
                        it.formatDate(
                            dateType, dateFormatter
                        )
                    )
                )
            )
        }

        items.add(
            Information(
                Resource.TextId(R.string.permitted_countries), Resource.TextString(
                    permit.permittedCountries?.getValue(appPreferences.getLanguage())
                        ?.dashIfEmpty() ?: "-"
                )
            )
        )


        // Beneficiary information
        items.add(
            Item2.Section(
                Resource.TextId(R.string.beneficiary_information)
            )
        )
        // The beneficiary name comes from personDetails, not from the permit.
        items.add(
            Information(
                Resource.TextId(R.string.name), Resource.TextString(
                    personDetails.fullName?.getValue(appPreferences.getLanguage())
                        ?.dashIfEmpty() ?: "-"
                )
            )
        )

        // Only a national identity card shows ID rows; any other document type falls through to
        // the passport rows.
        when (permit.documentType) {
            TravelPermitDocumentType.NATIONAL_IDENTITY_CARD -> {
                items.add(
                    Information(
                        Resource.TextId(R.string.national_id_no), Resource.TextString(
                            personDetails.id.value.dashIfEmpty()
                        )
                    )
                )
                // Uses the person's ID expiry date, not the permit's end date.
                items.add(
                    Information(
                        Resource.TextId(R.string.nationa_id_expiry_date), Resource.TextString(
                            personDetails.idExpiryDate.formatDate(
                                dateType, dateFormatter
                            )
                        )
                    )
                )
            }
            else -> {
                items.add(
                    Information(
                        Resource.TextId(R.string.passport_number), Resource.TextString(
                            personDetails.passportSummary?.number?.dashIfEmpty() ?: "-"
                        )
                    )
                )
                // expiryDate may be null through the safe call, so formatDate receives a nullable
                // value and decides what a missing date shows.
                items.add(
                    Information(
                        Resource.TextId(R.string.passport_expiry_date), Resource.TextString(
                            personDetails.passportSummary?.expiryDate.formatDate(
                                dateType, dateFormatter
                            )
                        )
                    )
                )
            }
        }

        return items
    }

    fun cancelPermit() {
        execute {
            val transaction = EmptyTransaction(EmptyTransactionType.CANCEL_TRAVEL_PERMIT)
            // The view object is built before the request, so a later success reports the
            // reference number from the moment of the call. It falls back to "-" when the permit
            // or its reference is missing.
            val transactionObject =
                TransactionViewObject(
                    transaction, personDetails.id.value, personDetails.travelPermit?.referenceNumber?.dashIfEmpty() ?: "-"
                )
            // Loading is posted before the use case starts, so the screen can show progress while
            // the call runs.
            cancelLiveData.postValue(ViewState.loading())

            // The use case is keyed by the person's ID value, not by the permit number or
            // reference number.
            cancelPermitUseCase.execute(personDetails.id.value, {
                cancelLiveData.postValue(ViewState.success(transactionObject))
            }) {
                // error callback
                cancelLiveData.postValue(errorHandler.invoke(it))
            }
        }
    }

    /**
     * A fresh instance holds no value, so new observers do not see an earlier cancel result.
     * Observers still attached to the old instance receive no further updates.
     */
    fun initialize() {
        cancelLiveData = MutableLiveData()
    }
}
