/*
 * Loads the user's Qabul requests, turns them into a sectioned list for the screen and maps a
 * tapped row back to its request. load posts a loading state, then fetches the user's details to
 * decide whether they may process requests. It then fetches the request list, stores it and posts
 * the built items, or an empty or error state. onSelected posts the stored request and the
 * permission flag to nextActionLiveData, which initialise must create first.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.list

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.QabulRequest
import com.zalvotor.android.data.model.QabulRequestStatus
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences

class QabulRequestsListViewModel(
    private val appPreferences: AppPreferences,
    private val errorHandler: ErrorHandler,
    private val getUserDetailedUseCase: AsyncUseCase<Boolean, UserDetailed>,
    private val qabulRequestsListUseCase: AsyncUseCase<Unit, List<QabulRequest>>
) : BaseViewModel() {

  private val viewState: MutableLiveData<ViewState<List<Item2>>> = MutableLiveData()
  /**
   * Holds the last successful fetch in its received order, and row positions index into it.
   */
  private val qabulRequests = mutableListOf<QabulRequest>()
  private var canProcessQabulRequest = false

  lateinit var nextActionLiveData: MutableLiveData<QabulRequestObject>

  val liveData: MutableLiveData<ViewState<List<Item2>>> = viewState

  /**
   * Each item keeps its index in qabulRequests as its position, even though the display order
   * differs. For requests [ACCEPTED, PENDING], the list is the Pending section, the item with
   * position 1, the Accepted section, then the item with position 0. Requests with any other
   * status are left out but keep their index.
   */
  private fun buildItems(): List<Item2> {
    val pendingQabulRequests = mutableListOf<Item2>()
    val acceptedQabulRequests = mutableListOf<Item2>()

    qabulRequests.forEachIndexed { index, qabulRequest ->
      val item = Item2.InformationWithDetails(
          title = Resource.TextString(qabulRequest.clientName.getValue(appPreferences.language).dashIfEmpty()),
          description = Resource.TextId(
              id = R.string.request_no,
              params = Resource.TextString(qabulRequest.requestNumber.dashIfEmpty())
          ),
          position = index
      )

      when (qabulRequest.requestStatus) {
        QabulRequestStatus.PENDING -> pendingQabulRequests.add(item)
        QabulRequestStatus.ACCEPTED -> acceptedQabulRequests.add(item)
        else -> {}
      }
    }

    val totalItems = mutableListOf<Item2>()

    // A section header is added only when its group has rows. If no request is pending or
    // accepted, the success state carries an empty list.
    if (pendingQabulRequests.isNotEmpty()) {
      totalItems.add(
          Item2.Section(
              title = Resource.TextId(R.string.pending)
          )
      )
      totalItems.addAll(pendingQabulRequests)
    }

    if (acceptedQabulRequests.isNotEmpty()) {
      totalItems.add(
          Item2.Section(
              title = Resource.TextId(R.string.accepted)
          )
      )
      totalItems.addAll(acceptedQabulRequests)
    }

    return totalItems
  }

  fun initialise() {
    this.nextActionLiveData = MutableLiveData()
  }

  fun load() {
    viewState.postValue(ViewState.loading())

    execute {
      getUserDetailedUseCase.execute(
          input = false,
          onSuccess = {
            canProcessQabulRequest = it.services.contains(IndividualService.QABUL_PROCESS)
          }
      )
      qabulRequestsListUseCase.execute(
          input = Unit,
          onSuccess = {
            qabulRequests.clear()
            qabulRequests.addAll(it)
            viewState.postValue(ViewState.success(buildItems()))
          },
          onEmpty = {
            viewState.postValue(ViewState.empty())
          },
          onError = {
            viewState.postValue(errorHandler(it))
          }
      )
    }
  }

  fun onSelected(position: Int) {
    // position is the request's index set in buildItems, not the row index. A value outside
    // qabulRequests throws.
    nextActionLiveData.postValue(QabulRequestObject(qabulRequests[position], canProcessQabulRequest))
  }
}
