/*
 * Rejects a qabul request by sending its id, the flag false and the chosen reject reason id to the
 * remote's rejectQabulRequest.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zenrenex.common.usecase.AsyncUseCase

class RejectQabulRequestUseCase(
    private val remote: IndividualRemote
) : AsyncUseCase<RejectQabulRequestUseCase.Input, Unit>() {

    override suspend fun run(input: Input) =
        remote.rejectQabulRequest(input.requestId , false , input.rejectReasonId)

    class Input(val requestId: String, val rejectReasonId: String)
}
