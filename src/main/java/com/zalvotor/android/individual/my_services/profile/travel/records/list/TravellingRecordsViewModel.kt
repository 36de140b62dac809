/*
 * Loads a dashboard summary and then the travel record summaries, and publishes both as one list
 * of rows through a LiveData view state. load, called from init, posts a loading state, fetches
 * the dashboard and, only once that succeeds, fetches the records; each fetch posts its own empty
 * or error state. Selecting a row posts the chosen record to a second LiveData, which exists only
 * after initialize has run.
 */
package com.zalvotor.android.individual.my_services.profile.travel.records.list

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.Dashboard
import com.zalvotor.android.data.model.TravelRecordSummary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class TravellingRecordsViewModel(private val getTravellingRecords: AsyncUseCase<Unit, List<TravelRecordSummary>>,
                                 private val getDashboard: AsyncUseCase<Unit, Dashboard>,
                                 private val errorHandler: ErrorHandler,
                                 private val dateFormatter: DateFormatter) : BaseViewModel() {

    /**
     * These are set only by successful fetches, and buildRecordItems and onRecordSelected read
     * records, so both need fetchRecords to have succeeded first.
     */
    private lateinit var records: List<TravelRecordSummary>
    private lateinit var dashboard: Dashboard
    private val viewState: MutableLiveData<ViewState<List<Item2>>> = MutableLiveData()
    private lateinit var nextActionLiveData: MutableLiveData<TravelRecordSummary>

    init {
        load()
    }

    /**
     * Produces the section header followed by one row per record, in list order, with each row's
     * position equal to its index in records; three records give four items with positions 0, 1
     * and 2.
     */
    private fun buildRecordItems(): List<Item2> {
        val items = mutableListOf<Item2>()
        items.add(Item2.Section(Resource.TextId(R.string.my_travel_records)))
        items.addAll(records.mapIndexed { index, record ->
            Item2.InformationWithDetailsWithImage(
                    title = Resource.TextString(record.exitTo),
                    description = Resource.TextString(record.travelDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)),
                    imageData = record.countryToImage,
                    placeHolder = R.drawable.ic_flag,
                    position = index)
        })
        return items
    }

    private fun buildDashboardItems(dashboard: Dashboard): List<Item2> {
        // Missing dashboard travel data falls back to "-", and travelStatus also passes through
        // dashIfEmpty, while the date goes to formatDate even when it is null.
        val tavelStatus = dashboard.dashboardTravelRecords?.travelStatus?.let { it.dashIfEmpty() } ?: "-"
        val lastTravelDestination = dashboard.dashboardTravelRecords?.lastTravelDestination ?: "-"
        val lastTravelDate = dashboard.dashboardTravelRecords?.lastTravelDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
        return listOf(
                Item2.Information(
                        title = Resource.TextId(R.string.travel_status),
                        value = Resource.TextString(tavelStatus)),
                Item2.Information(
                        title = Resource.TextId(R.string.last_travel_destination),
                        value = Resource.TextString(lastTravelDestination)),
                Item2.Information(
                        title = Resource.TextId(R.string.last_travel_date),
                        value = Resource.TextString(lastTravelDate))
        )
    }

    /**
     * Runs only from the dashboard success callback, so dashboard is already set when the three
     * dashboard rows are placed ahead of the record rows.
     */
    private suspend fun fetchRecords() {
        getTravellingRecords.execute(Unit,
                onSuccess = {
                    records = it
                    val viewState = ViewState.success(buildDashboardItems(dashboard) + buildRecordItems())
                    this.viewState.postValue(viewState)
                },
                onEmpty = {
                    this.viewState.postValue(ViewState.empty())
                },
                onError = {
                    this.viewState.postValue(errorHandler.invoke(it))
                }
        )
    }

    /**
     * The records fetch starts only after the dashboard arrives, so an empty or failed dashboard
     * ends the load without requesting records; calling load again reposts loading and repeats
     * both fetches.
     */
    fun load() {
        execute {
            viewState.postValue(ViewState.loading())
            execute {
                getDashboard.execute(Unit,
                        onSuccess = {
                            dashboard = it
                            fetchRecords()
                        },
                        onEmpty = { viewState.postValue(ViewState.empty()) },
                        onError = { viewState.postValue(errorHandler.invoke(it)) }
                )
            }
        }
    }

    /**
     * Must run before watchNextAction or onRecordSelected; calling it again swaps in a new
     * LiveData, so observers of the earlier one stop receiving selections.
     */
    fun initialize() {
        nextActionLiveData = MutableLiveData()
    }

    fun watch(): MutableLiveData<ViewState<List<Item2>>> {
        return viewState
    }

    /**
     * index must be a valid position in records from the latest successful load.
     */
    fun onRecordSelected(index: Int) {
        nextActionLiveData.postValue(records[index])
    }

    fun watchNextAction(): MutableLiveData<TravelRecordSummary> = nextActionLiveData

}
