/*
 * Loads one labour importation request by its id and turns it into a flat list of display items: a
 * header of request fields followed by one row per beneficiary. load posts a loading state, then a
 * success, empty or error state, to viewStateLiveData, which watch exposes. The beneficiary
 * summaries are kept in requests so that a tapped row's position can be mapped back to its summary
 * and posted through watchNextAction. initialize must run before onRequestSelected or
 * watchNextAction, because the next-action LiveData is created only there.
 */
package com.zalvotor.android.individual.my_services.profile.labour_importation.details

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.LabourImportationsDetailSummary
import com.zalvotor.android.data.model.LabourImportationsDetailsInfo
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource.TextId
import com.zenrenex.common.view.adapter2.Resource.TextString
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.DateFormatter.Type.SHORT_DATE
import com.zenrenex.data.date.formatDate

class LabourImportationRequestViewModel(
    private val requestId: String,
    private val getLabourImportationDetails: AsyncUseCase<String,LabourImportationsDetailsInfo>,
    private val errorHandler: ErrorHandler,
    private val dateFormatter: DateFormatter
) : BaseViewModel() {
    private val viewStateLiveData: MutableLiveData<ViewState<List<Item2>>> = MutableLiveData()

    /**
     * Reading this before initialize() throws UninitializedPropertyAccessException.
     */
    private lateinit var nextActionLiveData: MutableLiveData<LabourImportationsDetailSummary>

    /**
     * Holds the beneficiary summaries from the last successful load, in the same order as the rows
     * built by toSummaryItems, so a row's position is a direct index into this list.
     */
    private var requests: List<LabourImportationsDetailSummary>? = emptyList()

    /**
     * Loading starts as soon as the view model is built, so the screen receives a loading state
     * without having to ask.
     */
    init {
        load()
    }

    fun initialize(){
        nextActionLiveData = MutableLiveData()
    }

    fun load(){
        execute {
            viewStateLiveData.postValue(ViewState.loading())
            // onSuccess stores the beneficiary list before posting the items, so a selection made
            // after the rows appear finds its summary. onEmpty and onError leave requests as it
            // was. postValue lets these callbacks run on any thread.
            getLabourImportationDetails.execute(requestId, onSuccess = {
                requests = it.labourImportationsDetailModel
                viewStateLiveData.postValue(ViewState.success(data = createDetailItems(it)))
            }, onEmpty = {
                viewStateLiveData.postValue(ViewState.empty())
            }, onError = {
                viewStateLiveData.postValue(errorHandler(it))
            })
        }
    }

    fun onRequestSelected(index:Int) {
        // The index is the position stored by toSummaryItems. If requests is null, null is posted,
        // and an index outside the list throws IndexOutOfBoundsException.
        nextActionLiveData.postValue(requests?.get(index))
    }

    fun watch() = viewStateLiveData

    fun watchNextAction() = nextActionLiveData

    private fun createDetailItems(labourImportationsDetailsInfo: LabourImportationsDetailsInfo):List<Item2>{
        val detailsSummary = labourImportationsDetailsInfo.labourImportationsSummaryModel
        val requestDate = detailsSummary?.requestDate.formatDate(SHORT_DATE, dateFormatter)
        // Missing header values fall back to "-". For example, a null summary gives "-" for both
        // the follow-up number and the issue location.
        val requestNumber = detailsSummary?.requestNumber ?: "-"
        val issueLocation = detailsSummary?.requestIssueLocation?.dashIfEmpty() ?: "-"
        val noOfVisaRequested = labourImportationsDetailsInfo.noOfVisaRequested.toString()
        val requestReason = labourImportationsDetailsInfo.requestReason.dashIfEmpty()

        val headerItems = listOf(
            Item2.Section(title = TextId(R.string.request_details)),
            Item2.Information(
                title = TextId(R.string.request_date),
                value = TextString(requestDate)
            ),
            Item2.Information(
                title = TextId(R.string.follow_up_number),
                value = TextString(requestNumber)
            ),
            Item2.Information(
                title = TextId(R.string.issue_location),
                value = TextString(issueLocation)
            ),
            Item2.Information(
                title = TextId(R.string.number_of_visas_requested),
                value = TextString(noOfVisaRequested)
            ),
            Item2.Information(
                title = TextId(R.string.request_reason),
                value = TextString(requestReason)
            ),
            Item2.Section(title = TextId(R.string.beneficiaries))
        )

        // Seven header items come first (two sections and five fields), so the adapter row at
        // index 7 is the beneficiary with position 0.
        val bodyItems = labourImportationsDetailsInfo.labourImportationsDetailModel.toSummaryItems()

        return (headerItems + bodyItems)
    }

    // The item's position is kept as extra so a selection can be mapped back to the request
    private fun List<LabourImportationsDetailSummary>?.toSummaryItems(): List<Item2> {
        // Starting from an empty list means a null beneficiary list yields no rows instead of
        // failing.
        val summaryItems = emptyList<Item2>().toMutableList()
        this?.forEachIndexed { index, details ->
            summaryItems += Item2.InformationWithDetails(
                title = TextString(details.fullName.dashIfEmpty()),
                description = TextString(details.borderId.dashIfEmpty()),
                position = index
            )
        }
        return summaryItems
    }
}
