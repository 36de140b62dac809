/*
 * Fetches details of one vehicle for a user; the vehicle id is set at construction, while the
 * service and user id are supplied when the request is made.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.VehicleDetailsResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal class VehicleDetailsCall(private val vehicleId: String) {

    suspend fun createRequest(
            service: EvdaraIndividualService,
            userId: String
    ): Response<VehicleDetailsResponse> {
        return service.getVehicleDetails(
            userId,
            vehicleId).await()
    }
}
