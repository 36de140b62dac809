/*
 * Holds the bill number the user types and enables the validate button only while the number, with
 * its whitespace stripped, is not empty. On click it posts a loading state, runs the bill lookup
 * use case, and posts either the bill or the state built by the error handler. initialize must run
 * before billNumber is set or the button is clicked, because both LiveData fields are lateinit and
 * validate reads one of them.
 */
package com.zalvotor.android.individual.my_services.furijat.validate

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.FurijatBill
import com.zalvotor.android.individual.my_services.furijat.usecases.GetFurijatBill
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.ViewState

class ValidateBillNumberViewModel(
    private val errorHandler: ErrorHandler,
    private val getFurijatBill: AsyncUseCase<GetFurijatBill.Input, FurijatBill>
) : BaseViewModel() {

    lateinit var billNumberLiveData: MutableLiveData<ViewState<FurijatBill>>
    lateinit var isValidateBtnEnabledLiveData: MutableLiveData<Boolean>

    var billNumber: String = ""
        set(value) {
            // Example: " 12 34 " becomes "1234", while a value made only of spaces becomes empty
            // and disables the button.
            field = value.filterNot { it.isWhitespace() }
            validate()
        }

    fun initialize() {
        isValidateBtnEnabledLiveData = MutableLiveData()
        billNumberLiveData = MutableLiveData()
        validate()
    }

    fun onValidateBtnClick() {
        billNumberLiveData.postValue(ViewState.loading())
        execute {
            val input = GetFurijatBill.Input(billNumber)
            getFurijatBill.execute(
                input,
                onSuccess = { billNumberLiveData.postValue(ViewState.success(it)) },
                onError = { billNumberLiveData.postValue(errorHandler(it)) }
            )
        }
    }

    fun validate() {
        isValidateBtnEnabledLiveData.postValue(billNumber.isNotEmpty())
    }
}
