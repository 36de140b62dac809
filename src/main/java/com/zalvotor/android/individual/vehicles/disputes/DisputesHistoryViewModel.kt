/*
 * Loads the user's traffic violation disputes when created and publishes only the resolved ones as
 * a view state. The load path posts loading, runs the use case, keeps the resolved disputes, maps
 * them to rows and then posts success, empty, or the state the error handler returns for an error.
 * Rows and resolved disputes are published together so that a row's id indexes its dispute.
 */
package com.zalvotor.android.individual.vehicles.disputes

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.DisputeSummary
import com.zalvotor.android.data.model.TrafficViolationsDisputes
import com.zalvotor.android.individual.R
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import com.zenrenex.data.model.ErrorMessage
import kotlin.Unit

class DisputesHistoryViewModel(
    private val getDisputes: AsyncUseCase<Unit, TrafficViolationsDisputes>,
    private val errorHandler: ErrorHandler,
    private val appPreferences: AppPreferences,
    private val dateFormatter: DateFormatter
) : BaseViewModel() {

    /**
     * Observed by the view; every update goes through postValue, so values may be set from a
     * background thread.
     */
    val liveData = MutableLiveData<ViewState<DisputeHistoryViewObject>>()

    /**
     * Starts loading as soon as the view model is built, so no caller has to trigger the first
     * load.
     */
    init {
        load()
    }

    /**
     * Each row's id is its position in the given list, so rows line up with resolvedDisputes by
     * index. A missing status shows as "-".
     */
    fun buildItems(distputes: List<DisputeSummary>): List<Item2> {
        return distputes.mapIndexed { index, dispute ->
            Item2.InformationWithDetails(
                Resource.TextId(
                    R.string.traffic_violation_number,
                    Resource.TextString(dispute.violationNumber)
                ),
                Resource.TextString(dispute.disputeStatusDesc?.getValue(appPreferences.language) ?: "-"),
                index,
                Resource.TextId(
                    R.string.dispute_date,
                    Resource.TextString(dispute.disputeDateTime.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))
                )
            )
        }
    }

    fun load() {
        // Loading is posted before the use case runs, so a repeated call to load also shows
        // progress.
        liveData.postValue(ViewState.loading())
        execute {
            getDisputes.execute(Unit,
                { info: TrafficViolationsDisputes ->
                    val resolvedDisputes = info.disputes.filter { it.isResolved() }
                    // No resolved disputes, including an empty dispute list, gives the empty state
                    // rather than a success with no rows.
                    if (resolvedDisputes.isNotEmpty())
                        liveData.postValue(ViewState.success(DisputeHistoryViewObject(
                            items = buildItems(resolvedDisputes),
                            resolvedDisputes = resolvedDisputes
                        )))
                    else
                        liveData.postValue(ViewState.empty())
                },
                {
                    // The middle callback's result is also shown as the empty state, the same as
                    // having no resolved disputes.
                    liveData.postValue(ViewState.empty())
                },
                { error: ErrorMessage ->
                    liveData.postValue(errorHandler(error))
                }
            )
        }
    }
}
