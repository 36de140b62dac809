/*
 * Fetches the vehicle co-owner authorizations of one user. It suspends until the raw Retrofit
 * response, with its list body, is returned.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.VehicleCoOwnerAuthorizationListResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal object VehicleCoOwnerAuthorizationsCall {
    suspend fun createCall(
        service: EvdaraIndividualService,
        userId: String
    ): Response<VehicleCoOwnerAuthorizationListResponse> = service.getVehicleCoOwnerAuthorizations(userId).await()
}
