/*
 * Fetches a user's vehicle co-owner authorization in the language fixed at construction,
 * suspending on the service's Deferred until the Retrofit Response is ready.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.VehicleCoOwnerAuthorizationResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class VehicleCoOwnerAuthorizationCall(
    private val language: String,
) {
    suspend fun create(
        service: EvdaraIndividualService,
        userId: String,
    ): Response<VehicleCoOwnerAuthorizationResponse> =
        service.getVehicleCoOwnerAuthorization(userId, language).await()
}
