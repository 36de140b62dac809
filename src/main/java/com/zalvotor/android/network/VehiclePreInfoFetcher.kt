/*
 * Fetches vehicle registration pre-info for a user, with the registration id and expiry date fixed
 * when the fetcher is built.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.VehiclePreInfoResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class VehiclePreInfoFetcher(
    private val vehicleRegistrationId: String,
    private val vehicleRegistrationExpiryDate: String
) {

    suspend fun create(
        service: EvdaraIndividualService,
        userId: String
    ): Response<VehiclePreInfoResponse> {
        // Arguments go as user id, registration id, then expiry date, and the expiry string is
        // passed on as it is.
        return service.getVehicleRegistrationPreInfo(
            userId,
            vehicleRegistrationId,
            vehicleRegistrationExpiryDate
        ).await()
    }
}
