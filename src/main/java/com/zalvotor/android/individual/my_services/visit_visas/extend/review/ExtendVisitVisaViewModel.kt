/*
 * Builds the review screen for extending a visit visa and submits the extension. On creation, load
 * fetches the user's details, then either uses the visa passed in or fetches it by border id, and
 * posts a sectioned list of beneficiary, visa and sponsor rows to liveData. extendVisitVisa reads
 * the border id from the visa held in the mutable visitVisa field, so when no visa was passed in
 * it needs load to have stored one first. Both flows post a loading state, then success or the
 * error handler's state.
 */
package com.zalvotor.android.individual.my_services.visit_visas.extend.review

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.VisitVisa
import com.zalvotor.android.data.model.VisitVisaTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class ExtendVisitVisaViewModel(
    private val userDetailedUseCase: AsyncUseCase<Boolean, UserDetailed>,
    private val extendVisitVisaUseCase: AsyncUseCase<String, VisitVisaTransaction>,
    private val visitVisaDetailsUseCase: AsyncUseCase<String, VisitVisa>,
    private var visitVisa: VisitVisa?,
    private val borderId: String?,
    private val errorHandler: ErrorHandler,
    private val dateFormatter: DateFormatter,
    appPreferences: AppPreferences
) : BaseViewModel() {

    /**
     * Read once at construction, so every later row build uses this language value.
     */
    private val language = appPreferences.language
    val liveData = MutableLiveData<ViewState<List<Item2>>>()
    val extendVisitVisaLiveData = MutableLiveData<ViewState<VisitVisaTransaction>>()

    init {
        // Loading starts as soon as the view model is created; load stays public so it can be
        // called again.
        load()
    }

    fun load() {
        liveData.postValue(ViewState.loading())
        execute {
            // The user's details feed the sponsor section, so they are fetched before any visa
            // data is used.
            userDetailedUseCase.execute(false, { userDetailed ->
                // Without a visa passed in, its details are fetched by border id first
                visitVisa?.let {
                    liveData.postValue(ViewState.success(buildItems(it, userDetailed)))
                } ?: run {
                    fetchVisitVisa(userDetailed)
                }
            }, onError = { errorMessage ->
                liveData.postValue(errorHandler.invoke(errorMessage))
            })
        }
    }

    private suspend fun fetchVisitVisa(userDetailed: UserDetailed) {
        // This is the constructor's border id, not the border id inside the visa summary that
        // extendVisitVisa reads.
        borderId?.let { it ->
            visitVisaDetailsUseCase.execute(it, { visitVisa ->
                this.visitVisa = visitVisa
                liveData.postValue(ViewState.success(buildItems(visitVisa, userDetailed)))
            }, onError = { errorMessage ->
                liveData.postValue(errorHandler.invoke(errorMessage))
            })
        } ?: run {
            // With neither a visa nor a border id, this throws inside execute and no error state
            // is posted to liveData here.
            throw IllegalStateException("no visa id")
        }
    }

    /**
     * Items come out in a fixed order: a section header, then label and value rows. Missing text
     * values show "-" through dashIfEmpty or the elvis fallback, because summary and its fields
     * may be null.
     */
    private fun buildItems(visitVisaSummary: VisitVisa, userDetailed: UserDetailed): List<Item2> {
        val summary = visitVisaSummary.visitVisasSummaryModel
        val items = mutableListOf<Item2>()
        items += Item2.Section(Resource.TextId(R.string.beneficiary_information))

        val dateType = DateFormatter.Type.SHORT_DATE

        items += Item2.Information(
            Resource.TextId(R.string.name),
            Resource.TextString(summary?.fullName?.getValue(language)?.dashIfEmpty() ?: "-")
        )

        items += Item2.Information(
            Resource.TextId(R.string.passport_number),
            Resource.TextString(summary?.passportNumber?.dashIfEmpty() ?: "-")
        )

        // formatDate takes a nullable receiver, so the null dates of a missing summary still reach
        // the formatter and produce a value.
        items += Item2.Information(
            Resource.TextId(R.string.passport_issue_date),
            Resource.TextString(visitVisaSummary.passportIssueDate.formatDate(dateType, dateFormatter))
        )

        items += Item2.Information(
            Resource.TextId(R.string.passport_expiry_date),
            Resource.TextString(visitVisaSummary.passportExpiryDate.formatDate(dateType, dateFormatter))
        )

        items += Item2.Information(
            Resource.TextId(R.string.passport_issue_place),
            Resource.TextString(visitVisaSummary.passportIssuePlace.dashIfEmpty())
        )

        items += Item2.Information(
            Resource.TextId(R.string.nationality),
            Resource.TextString(visitVisaSummary.nationality.dashIfEmpty())
        )

        items += Item2.Section(Resource.TextId(R.string.visa_information))

        items += Item2.Information(
            Resource.TextId(R.string.visa_number),
            Resource.TextString(summary?.visaNumber?.dashIfEmpty() ?: "-")
        )

        items += Item2.Information(
            Resource.TextId(R.string.expiry_date),
            Resource.TextString(summary?.expiryDate.formatDate(dateType, dateFormatter))
        )

        items += Item2.Information(
            Resource.TextId(R.string.border_number),
            Resource.TextString(summary?.borderId?.dashIfEmpty() ?: "-")
        )

        items += Item2.Information(
            Resource.TextId(R.string.entry_date),
            Resource.TextString(summary?.entryDate.formatDate(dateType, dateFormatter))
        )

        items += Item2.Section(Resource.TextId(R.string.sponsor_information))

        items += Item2.Information(
            Resource.TextId(R.string.name),
            Resource.TextString(userDetailed.getName(language)?.dashIfEmpty() ?: "-")
        )

        // The label of this row comes from the id's own formNameRes; without an id, -1 is passed
        // as the label resource and "-" as the value.
        items += Item2.Information(
            Resource.TextId(userDetailed.userBasic?.id?.formNameRes ?: -1),
            Resource.TextString(userDetailed.userBasic?.id?.value ?: "-")
        )

        return items
    }

    fun extendVisitVisa() {
        // Loading is posted before the background call so the view can react at once.
        extendVisitVisaLiveData.postValue(ViewState.loading())
        execute {
            // If load has not finished storing a visa, or its summary lacks a border id, no
            // request is made.
            visitVisa?.visitVisasSummaryModel?.borderId?.let {
                extendVisitVisaUseCase.execute(it, { extendVisitVisa ->
                    extendVisitVisaLiveData.postValue(ViewState.success(extendVisitVisa))
                }, onError = { errorMessage ->
                    extendVisitVisaLiveData.postValue(errorHandler.invoke(errorMessage))
                })
            } ?: run {
                // Thrown inside execute instead of posting an error, so extendVisitVisaLiveData
                // receives no error state from this path.
                throw IllegalArgumentException("borderId is not valid")
            }
        }
    }
}
