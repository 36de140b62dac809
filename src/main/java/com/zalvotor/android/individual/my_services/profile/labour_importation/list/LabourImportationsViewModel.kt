/*
 * Loads user details, then the dashboard, then the labour importation list, starting each step
 * only after the previous one succeeds. The results are combined into one view object, which is
 * posted as a success state. A loading state is posted before the first two stages. An error at
 * any stage goes through the error handler, and an empty dashboard or list ends in an empty state.
 * Selecting a row posts the matching summary to a second LiveData, which exists only after
 * initialize() has run.
 */
package com.zalvotor.android.individual.my_services.profile.labour_importation.list

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.Dashboard
import com.zalvotor.android.data.model.LabourImportationsSummary
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState

class LabourImportationsViewModel(
    private val getLabourImportations: AsyncUseCase<Unit, List<LabourImportationsSummary>>,
    private val getDashboard: AsyncUseCase<Unit, Dashboard>,
    private val getUserDetailed: AsyncUseCase<Boolean, UserDetailed>,
    private val errorHandler: ErrorHandler
) : BaseViewModel() {

    private val viewStateLiveData = MutableLiveData<ViewState<LabourImportationsViewObject>>()
    /**
     * Until initialize() runs, watchNextAction() or onRecordSelected() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nextActionLiveData: MutableLiveData<LabourImportationsSummary>

    /**
     * These are set in chain order, and fetchLabourImportations reads dashboard and userDetailed,
     * so it must only run after both are assigned.
     */
    private lateinit var dashboard: Dashboard
    private lateinit var labourImportations: List<LabourImportationsSummary>
    private lateinit var userDetailed: UserDetailed

    /**
     * Loading begins at construction, so a later call to load() restarts the whole chain from user
     * details.
     */
    init {
        load()
    }


    fun initialize() {
        nextActionLiveData = MutableLiveData()
    }

    fun load() {
        execute {
            viewStateLiveData.postValue(ViewState.loading())
            // loadDashboard is called only from this success callback, so userDetailed is always
            // set before the dashboard request starts.
            getUserDetailed.execute(false, {
                userDetailed = it
                loadDashboard()
            }, onError = {
                viewStateLiveData.postValue(errorHandler(it))
            })
        }
    }

    private fun loadDashboard() {
        execute {
            viewStateLiveData.postValue(ViewState.loading())
            // The dashboard request runs in its own coroutine
            execute {
                // The second callback handles an empty result and the third an error; only success
                // moves on to the list request.
                getDashboard.execute(Unit, {
                    dashboard = it
                    fetchLabourImportations()
                }, {
                    viewStateLiveData.postValue(ViewState.empty())
                }, {
                    viewStateLiveData.postValue(errorHandler(it))
                })
            }
        }
    }

    private suspend fun fetchLabourImportations() {
        getLabourImportations.execute(Unit, {
            labourImportations = it
            // Each dashboard count becomes "-" when either the dashboardLabourImportations section
            // or the field itself is null; non-null values pass through dashIfEmpty.
            val labourImportationViewObject =
                LabourImportationsViewObject(
                    totalFollowUp = dashboard.dashboardLabourImportations?.totalFollowups?.dashIfEmpty()
                        ?: "-",
                    totalVisasRequested = dashboard.dashboardLabourImportations?.totalVisasRequested?.dashIfEmpty()
                        ?: "-",
                    underInvestigationByMofa = dashboard.dashboardLabourImportations?.underInvestigationByMofa?.dashIfEmpty()
                        ?: "-",
                    amountDeposit = Resource.Price(
                        price = userDetailed.labourAmountDeposited,
                    ),
                    items = buildItems(labourImportations)
                )
            viewStateLiveData.postValue(
                ViewState.success(
                    labourImportationViewObject
                )
            )
        }, {
            viewStateLiveData.postValue(
                ViewState.empty()
            )
        }, {
            viewStateLiveData.postValue(
                errorHandler(it)
            )
        })
    }

    /**
     * The list always starts with one "requested" section header, even when there are no
     * summaries. For example, two summaries give three items, with rows at positions 0 and 1.
     */
    private fun buildItems(labourImportationsSummaryList: List<LabourImportationsSummary>): List<Item2> {
        val items = mutableListOf<Item2>()
        items.add(
            Item2.Section(
                title = Resource.TextId(
                    R.string.requested
                )
            )
        )
        labourImportationsSummaryList.forEachIndexed { index, labourImportationsSummary ->
            items.add(
                Item2.InformationWithDetails(
                    title = Resource.TextString(labourImportationsSummary.requestType),
                    description = Resource.TextString(labourImportationsSummary.requestNumber?.dashIfEmpty() ?: "-"),
                    position = index
                )
            )
        }
        return items
    }

    fun watch(): MutableLiveData<ViewState<LabourImportationsViewObject>> = viewStateLiveData

    fun watchNextAction(): MutableLiveData<LabourImportationsSummary> = nextActionLiveData

    /**
     * The index is used directly on labourImportations, so it must be the summary's position
     * rather than an adapter index that counts the header. Out-of-range values throw
     * IndexOutOfBoundsException.
     */
    fun onRecordSelected(index: Int) {
        nextActionLiveData.postValue(labourImportations[index])
    }

}
