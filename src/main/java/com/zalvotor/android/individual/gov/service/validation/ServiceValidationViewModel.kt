/*
 * Holds the validation screen state. On creation and on each retry it posts loading, then runs the
 * validity use case with the injected services, beneficiary and anonymous flag, posting success or
 * the state mapped by the error handler.
 */
package com.zalvotor.android.individual.gov.service.validation

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.ViewState

class ServiceValidationViewModel(
    private val serviceTypes: List<IndividualService>,
    private val serviceBeneficiary: ServiceBeneficiary,
    private val isServiceValid: AsyncUseCase<IsServiceValid.Input, Unit>,
    private val errorHandler: ErrorHandler,
    private val isAnonymous: Boolean
) : BaseViewModel() {

    private val state = MutableLiveData<ViewState<Unit>>()

    init {
        // Runs at construction, so the check starts before any observer attaches; LiveData keeps
        // the latest posted state for observers that attach later.
        isServiceValid()
    }

    fun watch(): MutableLiveData<ViewState<Unit>> {
        return state
    }

    fun isServiceValid() {
        state.postValue(ViewState.loading())

        execute {
            isServiceValid.execute(
                IsServiceValid.Input(serviceTypes, serviceBeneficiary, isAnonymous),
                onSuccess = {
                    state.postValue(ViewState.success(it))
                },
                onError = {
                    state.postValue(errorHandler(it))
                })
        }
    }
}
