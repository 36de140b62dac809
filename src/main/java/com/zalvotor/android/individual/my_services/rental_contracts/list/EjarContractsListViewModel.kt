/*
 * Loads the user's service permissions and rental contract summaries, then publishes the contracts
 * as list rows on liveData as a loading, success, empty or error state. The contracts field keeps
 * the same order as the rows, so onSelected can turn a row position into a RejectContractObject on
 * nextActionLiveData. initialise must run before onSelected.
 */
package com.zalvotor.android.individual.my_services.rental_contracts.list

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.EjarContractSummaryModel
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState

class EjarContractsListViewModel(
    private val errorHandler: ErrorHandler,
    private val getUserDetailed: AsyncUseCase<Boolean, UserDetailed>,
    private val getEjarContractsListUseCase: AsyncUseCase<Unit, List<EjarContractSummaryModel>>
) : BaseViewModel() {
    val liveData: MutableLiveData<ViewState<List<Item2>>> = MutableLiveData()
    private val contracts: MutableList<EjarContractSummaryModel> = mutableListOf()
    /**
     * Stays false unless the user details call succeeds and the user's services include
     * EJAR_PROCESS.
     */
    private var canProcessEjarContract = false

    /**
     * Stays unset until initialise runs, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nextActionLiveData: MutableLiveData<RejectContractObject>


    fun initialise() {
        nextActionLiveData = MutableLiveData()
    }

    fun load() {
        liveData.postValue(ViewState.loading())
        execute {
            getUserDetailed.execute(false, onSuccess = {
                canProcessEjarContract =
                    it.services.contains(IndividualService.EJAR_PROCESS)
            })
            // On success the cached list is replaced rather than appended, so repeated loads do
            // not duplicate rows; an empty result or an error leaves the previous contracts in
            // place.
            getEjarContractsListUseCase.execute(Unit, onSuccess = {
                contracts.clear()
                contracts.addAll(it)
                liveData.postValue(ViewState.success(buildItems()))
            },
                onEmpty = {
                    liveData.postValue(ViewState.empty())
                },
                onError = {
                    liveData.postValue(errorHandler(it))
                }
            )
        }
    }

    /**
     * position must be a valid index into contracts, such as a row's position from buildItems, or
     * the list access throws.
     */
    fun onSelected(position: Int) {
        nextActionLiveData.postValue(
            RejectContractObject(
                contractId = contracts[position].contractId,
                canAcceptOrRejectContract = contracts[position].canAcceptOrRejectContract,
                canProcessEjarContract = canProcessEjarContract
            )
        )
    }

    /**
     * Each row stores its index as position, so two contracts give rows with positions 0 and 1,
     * which map back to contracts[0] and contracts[1] in onSelected.
     */
    fun buildItems(): MutableList<Item2> {
        val list = mutableListOf<Item2>()
        contracts.forEachIndexed { index, model ->

            list.add(
                Item2.InformationWithDetails(
                    title = Resource.TextId(
                        R.string.ejar_contract_number,
                        Resource.TextString(model.contractNumber.dashIfEmpty())
                    ),
                    description = Resource.TextString(model.contractStatus.dashIfEmpty()),
                    position = index
                )
            )
        }

        return list
    }
}
