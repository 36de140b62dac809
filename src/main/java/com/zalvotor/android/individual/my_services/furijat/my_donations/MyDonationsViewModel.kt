/*
 * Loads donations through the injected use case when the view model is created and on each later
 * load call. It publishes loading, then either success with the data or the error handler's state,
 * as ViewStates.
 */
package com.zalvotor.android.individual.my_services.furijat.my_donations

import androidx.lifecycle.MutableLiveData

import com.zalvotor.android.data.model.MyDonations
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.ViewState

class MyDonationsViewModel(
    private val errorHandler: ErrorHandler, private val getMyDonations : AsyncUseCase<Unit, MyDonations>
) : BaseViewModel() {

    var myDonationsLiveData = MutableLiveData<ViewState<MyDonations>>()

    init {
        load()
    }

    fun load(){
        // postValue can be called off the main thread, where the callbacks below may run, and
        // loading is posted before the request begins.
        myDonationsLiveData.postValue(ViewState.loading())

        execute {

            getMyDonations.execute(
                Unit,
                onSuccess = {
                    myDonationsLiveData.postValue(ViewState.success(it))
                },

                onError = {
                    myDonationsLiveData.postValue(errorHandler(it))
                }
            )

        }

    }

}
