/*
 * Sends one decision on a service authorization to the remote: a cancel request when isCancel is
 * set, otherwise an accept or reject call carrying isAccepted.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class AcceptOrRejectServiceAuthorization(private val remote: IndividualRemote) : AsyncUseCase<AcceptOrRejectServiceAuthorization.Input, Unit>() {

    /**
     * isCancel wins over isAccepted: when it is true, only the id is sent and isAccepted is
     * ignored.
     */
    override suspend fun run(input: Input): Outcome<Unit> = if(input.isCancel) {
        remote.cancelServiceAuthorization(input.serviceAuthorizationId)
    } else {
        remote.acceptOrRejectAuthorization(input.serviceAuthorizationId, input.isAccepted)
    }

    class Input(
        val serviceAuthorizationId: String,
        val isAccepted: Boolean,
        val isCancel: Boolean
    )
}
