/*
 * Creates vehicle registration pre-info for a user's chassis number and suspends until the raw
 * Retrofit response arrives.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.VehicleRegistrationPreInfoBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

object VehicleRegistrationPreInfoRequest {
    /**
     * The body always carries the constant true, and nothing the caller passes changes it. Only
     * userId and chassisNumber vary between calls.
     */
    suspend fun createWith(
        service: EvdaraIndividualService,
        userId: String,
        chassisNumber: String,
    ): Response<Unit> =
        service.createVehicleRegistrationPreInfo(
            userId, chassisNumber, VehicleRegistrationPreInfoBody(true)
        ).await()
}
