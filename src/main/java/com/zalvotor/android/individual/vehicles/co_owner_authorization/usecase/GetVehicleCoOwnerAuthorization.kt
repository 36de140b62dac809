/*
 * Fetches a vehicle co-owner authorization by passing the input string straight to the remote's
 * getVehicleCoOwnerAuthorization and returning the Outcome it yields unchanged, as an
 * AsyncUseCase.
 */
package com.zalvotor.android.individual.vehicles.co_owner_authorization.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.VehicleCoOwnerAuthorization
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

internal class GetVehicleCoOwnerAuthorization(private val remote: IndividualRemote) : AsyncUseCase<String, VehicleCoOwnerAuthorization>(){
    override suspend fun run(input: String): Outcome<VehicleCoOwnerAuthorization> = remote.getVehicleCoOwnerAuthorization(input)
}
