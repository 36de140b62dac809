/*
 * Cancels a received authorization by passing only its id to the remote and returning that call's
 * Outcome unchanged; the input's vehicleId is ignored.
 */
package com.zalvotor.android.individual.vehicles.authorization.details.cancel.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class CancelReceivedVehicleAuthorization(private val individualRemote: IndividualRemote):
    AsyncUseCase<CancelVehicleAuthorizationInput, Unit>() {
    override suspend fun run(input: CancelVehicleAuthorizationInput): Outcome<Unit> {
        return individualRemote.cancelReceivedVehicleAuthorization(input.authorizationId)
    }
}
