/*
 * Loads the contract summaries with no input: run ignores its Unit argument and returns the
 * remote's Outcome list directly, so any filtering or sorting is left to callers.
 */
package com.zalvotor.android.individual.my_services.rental_contracts.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.EjarContractSummaryModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

/**
 * UseCase for getting list of Ejar contracts
 */
class GetEjarContractsListUseCase(
    private val remote: IndividualRemote
) : AsyncUseCase<Unit, List<EjarContractSummaryModel>>() {

    override suspend fun run(input: Unit): Outcome<List<EjarContractSummaryModel>> {
        return remote.getEjarContractsList()
    }
}
