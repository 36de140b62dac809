/*
 * Builds the summary rows for a travel permit request and submits it. On construction, the view
 * model turns the chosen permit details and the beneficiary's person details into section and
 * label/value items, and posts them once to itemsLiveData. issueTravelPermit reports loading, then
 * a direction or an error, through gotoNextLiveData. On the NEXT path it first stores the issued
 * permit in detailsModel, which postDetails later publishes.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.issue.review

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.TravelPermit
import com.zalvotor.android.data.model.TravelPermitCreationDetails
import com.zalvotor.android.data.model.TravelPermitDocumentType
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.gov.service.travel_permits.issue.usecases.IssueTravelPermitInput
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource.TextId
import com.zenrenex.common.view.adapter2.Resource.TextString
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import java.util.Date

/**
 * Both detail objects are fixed at construction, so the rows built in init do not change during
 * the view model's life.
 */
class ReviewPermitDetailsViewModel(
    private val personDetails: PersonDetails,
    private val travelPermitDetails: TravelPermitCreationDetails,

    private val dateFormatter: DateFormatter,
    private val errorHandler: ErrorHandler,
    private val appPreferences: AppPreferences,
    private val issueTravelPermit: AsyncUseCase<IssueTravelPermitInput, TravelPermit>
) : BaseViewModel() {
    var itemsLiveData: MutableLiveData<List<Item2>> = MutableLiveData()
    var gotoNextLiveData: MutableLiveData<ViewState<Direction>> = MutableLiveData()
    var detailsLiveData: MutableLiveData<TravelPermit> = MutableLiveData()

    /**
     * postValue queues the list for the main thread, so observers receive it on a later dispatch
     * rather than during construction.
     */
    init {
        itemsLiveData.postValue(buildItems())
    }

    private fun buildItems(): List<Item2> {
        val data = ArrayList<Item2>()

        data.add(Item2.Section(TextId(R.string.travel_permit_information)))

        data.add(
            Item2.Information(
                TextId(R.string.issue_against),
                TextString(travelPermitDetails.documentType.title.dashIfEmpty())
            )
        )
        data.add(
            Item2.Information(
                TextId(R.string.permit_type),
                TextString(travelPermitDetails.permitType.title.dashIfEmpty())
            )
        )
        // When startDate is null, the current date is shown instead. isGregorian picks the
        // calendar, so the same date is rendered as either a Gregorian or a Hijri short date.
        data.add(
            Item2.Information(
                TextId(R.string.start_date),
                TextString(
                    if (travelPermitDetails.isGregorian)
                        dateFormatter.toLocalisedGregorianShortDate(
                            travelPermitDetails.startDate ?: Date()
                        ) else dateFormatter.toLocalisedHijriShortDate(
                        travelPermitDetails.startDate ?: Date()
                    )
                )
            )
        )
        data.add(
            Item2.Information(
                TextId(R.string.end_date),
                TextString(
                    if (travelPermitDetails.isGregorian)
                        dateFormatter.toLocalisedGregorianShortDate(
                            travelPermitDetails.endDate ?: Date()
                        ) else dateFormatter.toLocalisedHijriShortDate(
                        travelPermitDetails.endDate ?: Date()
                    )
                )
            )
        )

        data.add(Item2.Section(TextId(R.string.beneficiary_information)))
        // Shows "-" when fullName is null or has no entry for the current appPreferences.language.
        // dashIfEmpty covers an empty string.
        data.add(
            Item2.Information(
                TextId(R.string.name),
                TextString(
                    personDetails.fullName?.getValue(appPreferences.language)?.dashIfEmpty() ?: "-"
                )
            )
        )
        // A national identity card shows the ID number and ID expiry. Every other document type
        // shows the passport number and expiry instead, with "-" when the passport summary or its
        // number is null.
        if (travelPermitDetails.documentType.type == TravelPermitDocumentType.NATIONAL_IDENTITY_CARD) {
            data.add(Item2.Information(TextId(R.string.national_id_no), TextString(personDetails.id.value)))
            data.add(Item2.Information(TextId(R.string.nationa_id_expiry_date), TextString(
                personDetails.idExpiryDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
            )))
        } else {
            data.add(Item2.Information(TextId(R.string.passport_number), TextString(personDetails.passportSummary?.number?.dashIfEmpty() ?: "-")))
            data.add(Item2.Information(TextId(R.string.passport_expiry_date), TextString(
                personDetails.passportSummary?.expiryDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
            )))
        }

        return data
    }

    /**
     * Replaces both LiveData objects with new empty ones, dropping the last posted state.
     * Observers attached to the old instances get nothing further, so they must subscribe after
     * this call.
     */
    fun initialize() {
        gotoNextLiveData = MutableLiveData()
        detailsLiveData = MutableLiveData()
    }

    lateinit var detailsModel: TravelPermit

    /**
     * Loading is posted before the use case starts. The first callback receives the issued permit,
     * the second posts OTP as a success direction, and the third maps the error through
     * errorHandler.
     */
    fun issueTravelPermit() {
        gotoNextLiveData.postValue(ViewState.loading())
        execute {
            issueTravelPermit.execute(
                IssueTravelPermitInput(personDetails.id.value, travelPermitDetails),
                {
                    // Assigned before NEXT is posted, so an observer reacting to NEXT can call
                    // postDetails without reading an uninitialised lateinit property.
                    detailsModel = it
                    gotoNextLiveData.postValue(ViewState.success(Direction.NEXT))
                },
                {
                    gotoNextLiveData.postValue(ViewState.success(Direction.OTP))
                },
                {
                    gotoNextLiveData.postValue(errorHandler(it))
                })
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if it runs before the first callback of
     * issueTravelPermit has set detailsModel.
     */
    fun postDetails() {
        detailsLiveData.postValue(detailsModel)
    }
}
