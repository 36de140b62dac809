/*
 * Fetches the vehicle list for one user through the service, suspends until the call completes and
 * returns the raw response for the caller to inspect.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.MyVehiclesListResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

object MyVehiclesCall {

    suspend fun createRequest(
        service: EvdaraIndividualService,
        userId: String,
    ): Response<MyVehiclesListResponse> =
        service.getMyVehicles(userId).await()
}
