/*
 * Loads the traffic violations for one status filter and turns them into a grouped list of rows
 * for the screen. Loading starts as soon as the view model is created. load posts a loading state
 * and runs the use case. It then publishes one of three things: an empty state, an error mapped by
 * the error handler, or the rows from buildItems. Each row keeps its violation's position in the
 * stored list, so onViolationSelected can publish the chosen summary on a second stream.
 * initialize must run before watchNextAction or onViolationSelected, because that stream is
 * created there.
 */
package com.zalvotor.android.individual.vehicles.traffic_violations.list

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.DisputeEligibilityStatus
import com.zalvotor.android.data.model.TrafficViolationSummary
import com.zalvotor.android.data.model.TrafficViolationsList
import com.zalvotor.android.data.model.ViolationTypeStatusFilter
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.vehicles.traffic_violations.usecases.GetTrafficViolations
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class TrafficViolationsViewModel(
    private val getTrafficViolations: AsyncUseCase<GetTrafficViolations.Input, TrafficViolationsList>,
    private val errorHandler: ErrorHandler,
    private val appPreferences: AppPreferences,
    private val dateFormatter: DateFormatter,
    private val filter: ViolationTypeStatusFilter
) : BaseViewModel() {

    /**
     * Written only with postValue, which accepts updates from any thread.
     */
    private var liveData: MutableLiveData<ViewState<List<Item2>>> = MutableLiveData()
    /**
     * Created in initialize, not here; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nextActionLiveData: MutableLiveData<TrafficViolationSummary>
    /**
     * Holds the last non-empty result, and row indexes refer to positions in this list. An empty
     * result leaves it unchanged.
     */
    private var violations = emptyList<TrafficViolationSummary>()

    init {
        // true is passed as isRefresh, so the first load asks for a refresh.
        load(true)
    }

    fun initialize() {
        this.nextActionLiveData = MutableLiveData()
    }

    fun load(isRefresh: Boolean) {
        liveData.postValue(ViewState.loading())

        execute {
            getTrafficViolations.execute(GetTrafficViolations.Input(filter, isRefresh),
                onSuccess = { output ->
                    if (output.violations.isEmpty()) {
                        liveData.postValue(ViewState.empty())
                    } else {
                        // Stored before buildItems runs, because buildItems reads this field
                        // rather than taking a parameter.
                        violations = output.violations

                        val items = buildItems()
                        liveData.postValue(ViewState.success(items))
                    }
                },
                onEmpty = {
                    liveData.postValue(ViewState.empty())
                },
                onError = {
                    liveData.postValue(errorHandler(it))
                })
        }
    }

    /**
     * Splits violations into a disputed group and a group for every other eligibility status, and
     * each item keeps its index in violations. For [A disputed, B not disputed, C disputed] the
     * result is: Undisputed header, B (1), Disputed header, A (0), C (2).
     */
    fun buildItems(): List<Item2> {
        val disputedViolations = arrayListOf<Item2>()
        val undisputedViolations = arrayListOf<Item2>()

        violations.forEachIndexed { index, trafficViolationSummary ->
            if (trafficViolationSummary.disputeEligibilityStatus == DisputeEligibilityStatus.DISPUTED)
                // Disputed rows show the dispute status text in the app's language, while other
                // rows show the eligibility text. A null description, or a null value for it, is
                // shown as "-".
                disputedViolations.add(
                    Item2.InformationWithDetails(
                        Resource.TextId(
                            R.string.traffic_violation_number,
                            Resource.TextString(
                                trafficViolationSummary.violationNumber
                            )
                        ),
                        Resource.TextString(
                            trafficViolationSummary.disputeStatusDesc?.getValue(appPreferences.getLanguage())
                                ?: "-"
                        ),
                        index,
                        Resource.TextId(
                            R.string.violation_date,
                            Resource.TextString(
                                trafficViolationSummary.violationDateTime.formatDate(
                                    DateFormatter.Type.SHORT_DATE,
                                    dateFormatter
                                )
                            )
                        )
                    )
                )
            else
                undisputedViolations.add(
                    Item2.InformationWithDetails(
                        Resource.TextId(
                            R.string.traffic_violation_number,
                            Resource.TextString(
                                trafficViolationSummary.violationNumber
                            )
                        ),
                        Resource.TextString(
                            trafficViolationSummary.disputeEligibilityStatusDesc?.getValue(appPreferences.getLanguage())
                                ?: "-"
                        ),
                        index,
                        Resource.TextId(
                            R.string.violation_date,
                            Resource.TextString(
                                trafficViolationSummary.violationDateTime.formatDate(
                                    DateFormatter.Type.SHORT_DATE,
                                    dateFormatter
                                )
                            )
                        )
                    )
                )

        }

        // A group with no rows gets no header, and the undisputed group always comes first.
        val undisputedViolationsList = if (undisputedViolations.isNotEmpty()) {
            listOf(Item2.Section(Resource.TextId(R.string.undisputed))) + undisputedViolations
        } else {
            emptyList()
        }
        val disputedViolationsList = if (disputedViolations.isNotEmpty()) {
            listOf(
                Item2.Section((Resource.TextId(R.string.disputed)))
            ) + disputedViolations
        } else {
            emptyList()
        }



        return undisputedViolationsList + disputedViolationsList
    }

    /**
     * index is the one stored in the row, not its position on screen, so headers and grouping do
     * not shift it.
     */
    fun onViolationSelected(index: Int) {
        nextActionLiveData.postValue(violations[index])
    }

    fun watch() = liveData

    fun watchNextAction() = nextActionLiveData
}
