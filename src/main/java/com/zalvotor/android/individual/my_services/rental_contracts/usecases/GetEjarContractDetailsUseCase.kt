/*
 * Fetches the details of one Ejar contract by passing the id from Input straight to
 * IndividualRemote, and returns the remote's Outcome, success or failure, to the caller as is.
 */
package com.zalvotor.android.individual.my_services.rental_contracts.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.EjarContractDetails
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

/**
 * UseCase for getting detailed information about a specific Ejar contract
 */
class GetEjarContractDetailsUseCase(
    private val remote: IndividualRemote
) : AsyncUseCase<GetEjarContractDetailsUseCase.Input, EjarContractDetails>() {

    override suspend fun run(input: Input): Outcome<EjarContractDetails> {
        return remote.getEjarContractDetails(input.contractId)
    }

    class Input(val contractId: String)
}
