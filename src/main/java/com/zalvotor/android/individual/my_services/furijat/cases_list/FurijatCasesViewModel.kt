/*
 * Turns Furijat case summaries into display objects and publishes them as view states on liveData.
 * Construction calls load, which branches on the action type. HELP_PRISONER and
 * VALIDATE_BILL_NUMBER display the list passed to the constructor. MOST_DESERVING_CASES posts
 * loading, then runs the async use case, whose success, empty and error callbacks post a success,
 * empty or error-handler state.
 */
package com.zalvotor.android.individual.my_services.furijat.cases_list

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.FurijatActionType
import com.zalvotor.android.data.model.FurijatCasesSummaryModel
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.furijat.usecases.FurijatCasesInput
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import java.text.DecimalFormat

internal class FurijatCasesViewModel(
    private val errorHandler: ErrorHandler,
    private val actionType: FurijatActionType,
    private val preferences: AppPreferences,
    private val furijatCases: List<FurijatCasesSummaryModel>,
    private val furijatCasesUseCase: AsyncUseCase<FurijatCasesInput, List<FurijatCasesSummaryModel>>
) : BaseViewModel() {

    /**
     * The view observes this; it is written only with postValue, which may be called off the main
     * thread, such as from the use case callbacks.
     */
    val liveData = MutableLiveData<ViewState<List<FurijatCaseObject>>>()

    init {
        // Property initializers and init blocks run in declaration order, so liveData must stay
        // declared above this block or showCases would post to a null field.
        load()
    }

    /**
     * Each summary maps to one view object in the same order; an empty list still posts success
     * with an empty list, not the empty state.
     */
    private fun showCases(furijatCases: List<FurijatCasesSummaryModel>) {
        val viewObjects = mutableListOf<FurijatCaseObject>()
        for (item in furijatCases) {
            // A missing duration shows "-", and the progress value truncates the percentage, so
            // 67.9 becomes 67.
            viewObjects.add(
                FurijatCaseObject(
                    actionType,
                    item.billNumber,
                    item.caseDescription,
                    Resource.TextId(
                        R.string.percentage_paid,
                        formatPercentage(item.paymentPercentage)
                    ),
                    item.duration?.getValue(preferences.language) ?: "-",
                    item.paymentPercentage.toInt(),
                    item.prisonerId,
                    Resource.TextId(R.string.sar_template, formatAmount(item.remainingAmount))
                )
            )
        }
        liveData.postValue(ViewState.success(viewObjects))
    }

    /**
     * Keeps at most two decimals with the default HALF_EVEN rounding and drops trailing zeros, so
     * 12345.678 gives "12,345.68" and 5.50 gives "5.5"; the separators follow the default locale.
     */
    private fun formatAmount(value: Double) = DecimalFormat("###,###.##").format(value)

    /**
     * Truncates rather than rounds, so 99.9 becomes "99%".
     */
    private fun formatPercentage(value: Double) = "${value.toInt()}%"

    private fun loadMostDeservingCases(input: FurijatCasesInput) {
        print(input)
        // Loading is posted before the request starts, so the view shows progress until a callback
        // replaces it.
        liveData.postValue(ViewState.loading())
        execute {
            furijatCasesUseCase.execute(input, onSuccess = {
                showCases(it)
            }, onEmpty = {
                liveData.postValue(ViewState.empty())
            }, onError = {
                liveData.postValue(errorHandler(it))
            })
        }
    }

    /**
     * Each call posts again; for MOST_DESERVING_CASES it starts a new request rather than reusing
     * earlier results.
     */
    fun load() {
        when (actionType) {
            FurijatActionType.HELP_PRISONER -> {
                showCases(furijatCases)
            }
            FurijatActionType.VALIDATE_BILL_NUMBER -> {
                showCases(furijatCases)
            }
            FurijatActionType.MOST_DESERVING_CASES -> {
                loadMostDeservingCases(FurijatCasesInput(furijatMostDeservingCasesOnly = true))
            }
        }
    }
}
