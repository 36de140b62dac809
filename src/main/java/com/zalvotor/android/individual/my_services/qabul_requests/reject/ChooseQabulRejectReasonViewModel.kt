/*
 * Loads the reject reasons for one request, tracks which reason the user picked, and submits the
 * rejection. Construction posts the button state and starts the reason fetch into liveData.
 * setReasonId turns a list position into a reason id and refreshes isEnabledLiveData.
 * rejectRequest sends the request id and chosen id, then posts the request number on
 * goNextLiveData.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.reject

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.QabulRejectReason
import com.zalvotor.android.individual.my_services.qabul_requests.usecases.RejectQabulRequestUseCase
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.ViewState

class ChooseQabulRejectReasonViewModel(
    private val requestId: String,
    private val requestNumber: String,
    private val getQabulRejectReasonsUseCase: AsyncUseCase<String, List<QabulRejectReason>>,
    private val rejectQabulRequestUseCase: AsyncUseCase<RejectQabulRequestUseCase.Input, Unit>,
    private val errorHandler: ErrorHandler
) : BaseViewModel() {

    val liveData = MutableLiveData<ViewState<List<QabulRejectReason>>>()
    /**
     * Last loaded list; setReasonId indexes into it, so positions must match the list shown.
     */
    private var reasons = emptyList<QabulRejectReason>()

    val isEnabledLiveData = MutableLiveData<Boolean>()

    val goNextLiveData = MutableLiveData<ViewState<String>>()

    /**
     * Stays empty until a reason is picked, and validate reads empty as nothing chosen.
     */
    private var rejectReasonId = ""

    init {
        // Runs before any reason is chosen, so the button starts disabled.
        validate()
        getRejectQabulRequestReasons()
    }

    fun getRejectQabulRequestReasons() {
        liveData.postValue(ViewState.loading())
        execute {
            getQabulRejectReasonsUseCase.execute(requestId, {
                reasons = it
                liveData.postValue(ViewState.success(reasons))
            }, {
                // An empty result leaves reasons at its previous value.
                liveData.postValue(ViewState.empty())
            }, {
                liveData.postValue(errorHandler(it))
            })
        }
    }

    fun rejectRequest() {
        goNextLiveData.postValue(ViewState.loading())
        execute {
            val input = RejectQabulRequestUseCase.Input(requestId, rejectReasonId)
            // The remote answers a done PATCH with an empty outcome, which counts as success too.
            rejectQabulRequestUseCase.execute(input, {
                // Success carries requestNumber so the observer can pass it on to the next screen.
                goNextLiveData.postValue(ViewState.success(requestNumber))
            }, onEmpty = {
                goNextLiveData.postValue(ViewState.success(requestNumber))
            }, onError = {
                goNextLiveData.postValue(errorHandler(it))
            })
        }
    }

    fun setReasonId(index: Int) {
        // An index outside reasons throws; before loading the list is empty, so even index 0
        // fails.
        rejectReasonId = reasons[index].rejectReasonId
        validate()
    }

    fun validate() {
        // postValue delivers the flag to observers on the main thread, not during this call.
        isEnabledLiveData.postValue(rejectReasonId.isNotEmpty())
    }
}
