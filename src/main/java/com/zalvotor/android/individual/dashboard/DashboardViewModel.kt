/*
 * Loads the current user and then their timeline for a dashboard, publishing each result as a view
 * state through LiveData. load posts loading to every list, fetches the user, and only on success
 * fetches the timeline. The timeline is split by status into three lists kept in lateinit fields,
 * which feed a summary with counts, one LiveData per tab, and a combined list for the selected
 * status. An empty result or an error from either fetch is posted to all four lists at once.
 */
package com.zalvotor.android.individual.dashboard

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.TimelineEntry
import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter

class DashboardViewModel(private val getTimeline: AsyncUseCase<Boolean, List<TimelineEntry>>,
                         private val getUser: AsyncUseCase<Boolean, UserDetailed>,
                         private val errorHandler: ErrorHandler,
                         private val dateFormatter: DateFormatter,
                         appPreferences: AppPreferences
) : BaseViewModel() {

    /**
     * Read once when the view model is built, so names and items keep this language for its whole
     * lifetime.
     */
    private val language = appPreferences.language

    /**
     * These three stay unset until the first successful timeline fetch; reading them earlier
     * throws, which is why postTimelineForStatus checks them first.
     */
    private lateinit var todos: List<TimelineEntry>
    private lateinit var expired: List<TimelineEntry>
    private lateinit var appointments: List<TimelineEntry>
    private lateinit var user: UserDetailed

    val dashboardItemsLiveData = MutableLiveData<ViewState<List<DashboardItemViewObject>>>()
    val liveData = MutableLiveData<ViewState<DashboardViewObject>>()
    val todosLiveData = MutableLiveData<ViewState<List<DashboardItemViewObject>>>()
    val expiredLiveData = MutableLiveData<ViewState<List<DashboardItemViewObject>>>()
    val appointmentsLiveData = MutableLiveData<ViewState<List<DashboardItemViewObject>>>()

    private suspend fun fetchTimeline(fetchFromServer: Boolean) {
        getTimeline.execute(fetchFromServer,
                { timeline ->
                    val groupedTimeline = timeline.groupBy { it.status }
                    // A status with no entries has no group, so it falls back to an empty list,
                    // giving a count of 0 and an empty view state.
                    todos = groupedTimeline[TimelineEntry.Status.TO_DO] ?: listOf()
                    expired = groupedTimeline[TimelineEntry.Status.EXPIRED] ?: listOf()
                    appointments = groupedTimeline[TimelineEntry.Status.APPOINTMENTS]
                            ?: listOf()

                    // user is already set here, because fetchTimeline is only called from the
                    // success callback of getUser.
                    liveData.postValue(ViewState.success(DashboardViewObject(
                            user.getFirstName(language).orEmpty(),
                            todos.size,
                            expired.size,
                            appointments.size)))

                    // Fills the combined list with the to-do entries by default; this call also
                    // sorts all three lists, so the tab lists posted below are already ordered.
                    postTimelineForStatus(TimelineEntry.Status.TO_DO)

                    todosLiveData.postValue(toViewState(todos))
                    expiredLiveData.postValue(toViewState(expired))
                    appointmentsLiveData.postValue(toViewState(appointments))

                }, {
            postToAllLists(ViewState.empty())
        }, { e ->
            postToAllLists(errorHandler(e))
        })
    }

    /** Posts one state to the combined list and to each tab's list. */
    private fun postToAllLists(state: ViewState<List<DashboardItemViewObject>>) {
        dashboardItemsLiveData.postValue(state)
        todosLiveData.postValue(state)
        expiredLiveData.postValue(state)
        appointmentsLiveData.postValue(state)
    }

    fun sortLists() {
        // Sorted by dateTime, with id breaking ties: two entries at the same time with ids 7 and 3
        // come out as 3, then 7.
        todos = todos.sortedWith(compareBy({ it.dateTime }, { it.id }))
        expired = expired.sortedWith(compareBy({ it.dateTime }, { it.id }))
        appointments = appointments.sortedWith(compareBy({ it.dateTime }, { it.id }))
    }

    private fun toViewState(list: List<TimelineEntry>): ViewState<List<DashboardItemViewObject>> {
        return if (list.isEmpty())
            ViewState.empty()
        else
            ViewState.success(list.map { entry ->
                entry.loggedInUserId = user.userId
                DashboardItemViewObject(entry, language, dateFormatter)
            })
    }

    fun load(fetchFromServer: Boolean = false) {
        // Only the four item lists get the loading state; the summary LiveData is set separately
        // below.
        postToAllLists(ViewState.loading())

        execute {
            // A blank name is posted first so the header can render before the user arrives.
            liveData.postValue(ViewState.success(DashboardViewObject("")))
            // When no user is found, every list is posted as empty.
            getUser.execute(
                    false,
                    { user ->
                        this@DashboardViewModel.user = user
                        liveData.postValue(ViewState.success(DashboardViewObject(user.getFirstName(language)
                                ?: "")))
                        // Runs only after a user is found; if getUser is empty or fails, the
                        // timeline is never fetched.
                        fetchTimeline(fetchFromServer)
                    },
                    { postToAllLists(ViewState.empty()) },
                    onError = { e -> postToAllLists(errorHandler(e)) })
        }
    }

    fun postTimelineForStatus(status: TimelineEntry.Status) {
        // Before the first successful fetch this call does nothing, so a tab switched early leaves
        // the combined list unchanged.
        if (::todos.isInitialized && ::expired.isInitialized && ::appointments.isInitialized) {
            sortLists()
            val data = when (status) {
                TimelineEntry.Status.TO_DO -> todos
                TimelineEntry.Status.EXPIRED -> expired
                TimelineEntry.Status.APPOINTMENTS -> appointments
            }
            dashboardItemsLiveData.postValue(toViewState(data))
        }
    }
}
