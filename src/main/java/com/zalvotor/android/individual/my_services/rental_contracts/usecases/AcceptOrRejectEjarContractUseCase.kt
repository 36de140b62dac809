/*
 * Sends a contract id and an accept-or-reject flag to IndividualRemote and returns its Outcome
 * unchanged; the use case adds no checks, mapping or state of its own.
 */
package com.zalvotor.android.individual.my_services.rental_contracts.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

/**
 * UseCase for accepting or rejecting Ejar contracts
 */
class AcceptOrRejectEjarContractUseCase(
    private val remote: IndividualRemote
) : AsyncUseCase<AcceptOrRejectEjarContractUseCase.Input, Unit>() {

    override suspend fun run(input: Input): Outcome<Unit> {
        return remote.acceptOrRejectEjarContract(input.contractId, input.isAccepted)
    }

    class Input(
        val contractId: String,
        val isAccepted: Boolean
    )
}
