/*
 * Fetches one vehicle driver authorization from the remote source. Both identifiers are fixed when
 * the object is built, so callers run it with Unit and get back the remote Outcome unchanged.
 */
package com.zalvotor.android.individual.vehicles.authorization.details.view.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.VehicleDriverAuthorization
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetVehicleAuthorization(private val individualRemote: IndividualRemote, private val authorizationId: String, private val vehicleId: String) :
    AsyncUseCase<Unit, VehicleDriverAuthorization>() {

    override suspend fun run(input: Unit): Outcome<VehicleDriverAuthorization> {
        return individualRemote.getVehicleDriverAuthorization(authorizationId, vehicleId)
    }
}
