/*
 * Cancels a sent authorization by passing both the vehicle id and the authorization id to the
 * remote, then returns that call's Outcome as it is.
 */
package com.zalvotor.android.individual.vehicles.authorization.details.cancel.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class CancelSentVehicleAuthorization(private val individualRemote: IndividualRemote) :
    AsyncUseCase<CancelVehicleAuthorizationInput, Unit>() {
    override suspend fun run(input: CancelVehicleAuthorizationInput): Outcome<Unit> {
        return individualRemote.cancelSentVehicleAuthorization(input.vehicleId, input.authorizationId)
    }
}
