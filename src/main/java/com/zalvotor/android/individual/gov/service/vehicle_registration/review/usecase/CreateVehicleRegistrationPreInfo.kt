/*
 * Wraps one remote call. run passes the input string straight to IndividualRemote and returns its
 * Outcome unchanged, with no mapping or error handling added here.
 */
package com.zalvotor.android.individual.gov.service.vehicle_registration.review.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.VehicleRegistrationPreInfo
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

/**
 * Use case for creating the vehicle registration pre-info
 */

internal class CreateVehicleRegistrationPreInfo(
    val individualRemote: IndividualRemote
) : AsyncUseCase<String, VehicleRegistrationPreInfo>() {

    /**
     * Any failure reaches the caller only through the returned Outcome.
     */
    override suspend fun run(input: String): Outcome<VehicleRegistrationPreInfo> {
        return individualRemote.createVehicleRegistrationPreInfo(input)
    }
}
