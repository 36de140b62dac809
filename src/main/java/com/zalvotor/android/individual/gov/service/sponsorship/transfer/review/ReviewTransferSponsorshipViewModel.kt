/*
 * This view model shows a pending sponsorship transfer case as a list of section and information
 * rows, and lets the user accept or reject it. When it is built, it calls load. load either builds
 * the rows from a summary passed in, or fetches the case by id with a pending filter and keeps the
 * result in transferSummary. Rows, accept results and reject results each go to their own LiveData
 * as ViewState values, and every failure passes through errorHandler. initialise must run before
 * acceptTransfer, because acceptLiveData only exists after that call.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.EService
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.data.model.SponsorshipTransferTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.gov.service.sponsorship.transfer.review.usecase.GetTransferCase
import com.zalvotor.android.individual.sponsoree.list.usecase.GetTransferCases
import com.zalvotor.android.individual.sponsoree.list.usecase.TransferCaseFilter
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
import com.zenrenex.data.model.ErrorMessage
import java.util.Date

class ReviewTransferSponsorshipViewModel constructor(
    private val transferSummaryId: String,
    private var transferSummary: SponsorshipTransferCaseSummary?,
    private val loadTransferCase: AsyncUseCase<GetTransferCase.Input, SponsorshipTransferCaseSummary?>,
    private val acceptUseCase: AsyncUseCase<String, Unit>,
    private val rejectUseCase: AsyncUseCase<String, Unit>,
    private val errorHandler: ErrorHandler,
    private val dateFormatter: DateFormatter,
    appPreferences: AppPreferences
) : BaseViewModel() {
    /**
     * Carries the review rows, receiving a loading state, then a success with the rows or the
     * error state from errorHandler.
     */
    val infoLiveData = MutableLiveData<ViewState<List<Item2>>>()

    val rejectLiveData = MutableLiveData<ViewState<SponsorshipTransferTransaction>>()
    /**
     * Reading this before initialise throws UninitializedPropertyAccessException. Each initialise
     * call swaps in a new instance, so observers must attach after it.
     */
    lateinit var acceptLiveData: MutableLiveData<ViewState<Unit>>

    /**
     * Read once, at construction, so the names resolved in buildInfoItems do not follow a later
     * language change.
     */
    private val language = appPreferences.language

    /**
     * Kotlin runs property initialisers and init blocks in declaration order. This block must stay
     * below infoLiveData and language, or load would touch them before they are set.
     */
    init {
        load()
    }

    /**
     * The rows come in three sections in a fixed order: new sponsor, sponsoree, then current
     * sponsor. A missing full name, or a null localized value, shows as "-". The sponsoree id row
     * takes its title from the id's own formNameRes and shows the raw value.
     */
    private fun buildInfoItems(transferSummary: SponsorshipTransferCaseSummary): List<Item2> {
        val newSponsorName = transferSummary.newSponsorFullName?.getValue(language)?.dashIfEmpty() ?: "-"
        val sponsoredPersonName = transferSummary.sponsoredPersonFullName?.getValue(language)?.dashIfEmpty() ?: "-"
        val oldSponsorName = transferSummary.oldSponsorFullName?.getValue(language)?.dashIfEmpty() ?: "-"

        val originalList = listOf(
            Item2.Section(TextId(R.string.new_sponsor)),
            Item2.Information(
                title = TextId(R.string.sponsor_name),
                value = TextString(newSponsorName)
            ),
            Item2.Information(
                title = TextId(R.string.id),
                value = TextString(transferSummary.newSponsorId.dashIfEmpty())
            ),
            Item2.Section(TextId(R.string.sponsoree_information)),
            Item2.Information(
                title = TextId(R.string.name),
                value = TextString(sponsoredPersonName)
            ),
            Item2.Information(
                title = TextId(transferSummary.sponsoredPersonId.formNameRes),
                value = TextString(transferSummary.sponsoredPersonId.value)
            ),
            Item2.Information(
                TextId(R.string.iqama_expiry_date),
                value = TextString(transferSummary.sponsoredPersonIdExpiryDate.formatDate(format = DateFormatter.Type.SHORT_DATE, dateFormatter = dateFormatter))
            ),
            Item2.Section(TextId(R.string.current_sponsor)),
            Item2.Information(
                title = TextId(R.string.sponsor_name),
                value = TextString(oldSponsorName)
            ),
            Item2.Information(
                title = TextId(R.string.id),
                value = TextString(transferSummary.oldSponsorId.dashIfEmpty())
            )
        )
        return originalList
    }

    fun load() {
        // transferSummary is a mutable property, so Kotlin will not smart-cast it after the null
        // check, and the !! is needed to read it again.
        if (transferSummary != null) {
            infoLiveData.postValue(ViewState.success(buildInfoItems(transferSummary!!)))
        } else {
            infoLiveData.postValue(ViewState.loading())
            // A loading state is posted first, so observers show progress while the case is
            // fetched.
            execute {
                loadTransferCase.execute(
                    GetTransferCase.Input(
                        transferSummaryId, GetTransferCases.Input(
                            TransferCaseFilter.PENDING.name, false
                        )
                    ),
                    onSuccess = { data ->
                        // A missing case is reported as a conflict (409)
                        if (data == null) {
                            infoLiveData.postValue(errorHandler.invoke(ErrorMessage(409)))
                        } else {
                            // Caching the fetched case means a later load call builds the rows
                            // directly, without fetching again.
                            transferSummary = data
                            infoLiveData.postValue(ViewState.success(buildInfoItems(data)))
                        }
                    },
                    onEmpty = {
                        infoLiveData.postValue(errorHandler.invoke(ErrorMessage(409)))
                    },
                    onError = {
                        infoLiveData.postValue(errorHandler.invoke(it))
                    }
                )
            }
        }
    }

    /**
     * Calling this again discards the previous accept LiveData and whatever observers were
     * attached to it.
     */
    fun initialise() {
        acceptLiveData = MutableLiveData()
    }

    fun acceptTransfer() {
        // Only onEmpty and onError are passed, because the use case yields Unit. Completion is
        // reported as success(Unit) from the empty callback.
        acceptLiveData.postValue(ViewState.loading())
        execute {
            acceptUseCase.execute(
                transferSummaryId,
                onEmpty = {
                    acceptLiveData.postValue(ViewState.success(Unit))
                },
                onError = {
                    acceptLiveData.postValue(errorHandler.invoke(it))
                }
            )
        }
    }

    fun rejectTransfer() {
        rejectLiveData.postValue(ViewState.loading())
        // Placeholder transaction posted once the rejection succeeds
        val empty = SponsorshipTransferTransaction(Date(), "", EService(), "", null)
        // Both onSuccess and onEmpty post the same placeholder, so observers learn only that the
        // rejection finished and get no details of the transaction.
        execute {
            rejectUseCase.execute(
                transferSummaryId,
                onSuccess = {
                    rejectLiveData.postValue(ViewState.success(empty))
                },
                onEmpty = {
                    rejectLiveData.postValue(ViewState.success(empty))
                },
                onError = {
                    rejectLiveData.postValue(errorHandler.invoke(it))
                }
            )
        }
    }

}
