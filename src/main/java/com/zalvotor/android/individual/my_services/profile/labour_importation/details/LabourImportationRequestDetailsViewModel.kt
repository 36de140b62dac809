/*
 * Turns one fixed labour importation summary into a ready-to-render list of section headers and
 * label/value rows, and publishes it as a success state. Creating the view model triggers load(),
 * which runs buildItems inside the base class's execute block and posts the result to
 * stateLiveData, which watch() exposes. Both dates use the injected DateFormatter with the
 * short-date type. The next-action LiveData exists only after initialize() creates it, so
 * initialize() must run before watchNextAction() is read.
 */
package com.zalvotor.android.individual.my_services.profile.labour_importation.details

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.LabourImportationsDetailSummary
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.extensions.getNameRes
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import com.zalvotor.android.individual.R

class LabourImportationRequestDetailsViewModel(
    private val summary: LabourImportationsDetailSummary,
    private val dateFormatter: DateFormatter
) : BaseViewModel() {

    /**
     * Late-initialised: reading it, directly or through watchNextAction(), before initialize()
     * throws UninitializedPropertyAccessException.
     */
    lateinit var nextActionLiveData: MutableLiveData<LabourImportationsDetailSummary>

    private val stateLiveData: MutableLiveData<ViewState<List<Item2>>> = MutableLiveData()

    /**
     * Items are built as soon as the view model exists, so an observer that attaches later through
     * watch() still receives the list already posted.
     */
    init {
        load()
    }

    /**
     * Each call replaces the LiveData, so observers registered on an earlier instance no longer
     * receive values sent to the new one.
     */
    fun initialize() {
        nextActionLiveData = MutableLiveData()
    }

    fun watch(): MutableLiveData<ViewState<List<Item2>>> = stateLiveData

    fun watchNextAction(): MutableLiveData<LabourImportationsDetailSummary> = nextActionLiveData

    private fun buildItems(summary: LabourImportationsDetailSummary): List<Item2> {
        // getNameRes signals a missing resource with -1, which maps to Resource.Default; any other
        // value, such as a string id, becomes Resource.TextId with that id.
        val genderStr =
            summary
                .gender
                .getNameRes()
                .let { value ->
                    if (value == -1) {
                        Resource.Default
                    } else {
                        Resource.TextId(value)
                    }
                }

        val shortDateType = DateFormatter.Type.SHORT_DATE
        // Returns fifteen items in a fixed order: a beneficiary section header with ten rows, then
        // a visa section header with three rows. Most text values go through dashIfEmpty, but the
        // status is passed as it is, and the dependents count is always shown as a number, so 0
        // becomes "0".
        return listOf(
            // beneficiary details
            Item2.Section(
                title = Resource.TextId(R.string.beneficiary_details)
            ),
            Item2.Information(
                title = Resource.TextId(R.string.name),
                value = Resource.TextString(summary.fullName.dashIfEmpty())
            ),
            Item2.Information(
                title = Resource.TextId(R.string.border_number),
                value = Resource.TextString(summary.borderId.dashIfEmpty())
            ),
            Item2.Information(
                title = Resource.TextId(R.string.id_number),
                value = Resource.TextString(summary.personId.value.dashIfEmpty())
            ),
            Item2.Information(
                title = Resource.TextId(R.string.nationality),
                value = Resource.TextString(summary.nationalityRequested
                    .dashIfEmpty())
            ),
            Item2.Information(
                title = Resource.TextId(R.string.number_of_dependents),
                value = Resource.TextString(summary.noOfDependents.toString())
            ),
            Item2.Information(
                title = Resource.TextId(R.string.sex),
                value = genderStr
            ),
            Item2.Information(
                title = Resource.TextId(R.string.job_category),
                value = Resource.TextString(summary
                    .occupationRequested
                    .dashIfEmpty())
            ),
            Item2.Information(
                title = Resource.TextId(R.string.arrival_date),
                value = Resource.TextString(summary.arrivalDate
                    .formatDate(shortDateType, dateFormatter))
            ),
            Item2.Information(
                title = Resource.TextId(R.string.arrival_place),
                value = Resource.TextString(summary.arrivalPlace
                    .dashIfEmpty())
            ),
            Item2.Information(
                title = Resource.TextId(R.string.status),
                value = Resource.TextString(summary.requestStatus)
            ),

            // visa details
            Item2.Section(
                title = Resource.TextId(R.string.visa_details)
            ),
            Item2.Information(
                title = Resource.TextId(R.string.visa_issue_date),
                value = Resource.TextString(summary.visaIssueDate
                    .formatDate(shortDateType, dateFormatter))
            ),
            Item2.Information(
                title = Resource.TextId(R.string.visa_issue_place),
                value = Resource.TextString(summary.visaIssuePlace.dashIfEmpty())
            ),
            Item2.Information(
                title = Resource.TextId(R.string.visa_number),
                value = Resource.TextString(summary.visaNumber.dashIfEmpty())
            )
        )
    }

    /**
     * postValue, unlike setValue, may be called from any thread and delivers the value to
     * observers on the main thread, whichever thread execute uses. Calling load again rebuilds the
     * same list from the same summary.
     */
    fun load() {
        execute {
            buildItems(summary).let {
                stateLiveData.postValue(ViewState.success(it))
            }
        }
    }
}
