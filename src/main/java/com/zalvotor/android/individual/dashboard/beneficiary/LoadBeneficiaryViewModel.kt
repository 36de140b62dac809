/*
 * Fetches one beneficiary by the given id when the view model is created and publishes its
 * loading, success or error state through a single LiveData.
 */
package com.zalvotor.android.individual.dashboard.beneficiary

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.Beneficiary
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.ViewState

class LoadBeneficiaryViewModel<I>(
    getBeneficiary: AsyncUseCase<I, Beneficiary>,
    id: I,
    errorHandler: ErrorHandler
) : BaseViewModel() {

    val liveData = MutableLiveData<ViewState<Beneficiary>>()

    init {
        liveData.postValue(ViewState.loading())
        execute {
            // On failure, errorHandler turns the error into the posted view state.
            getBeneficiary.execute(id, {
                liveData.postValue(ViewState.success(it))
            }, onError = {
                liveData.postValue(errorHandler.invoke(it))
            })
        }
    }

}
