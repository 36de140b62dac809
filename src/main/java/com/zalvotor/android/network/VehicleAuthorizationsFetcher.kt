/*
 * Fetches the vehicle driver authorizations for the user id given at call time and returns the raw
 * Retrofit response for the caller to map.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.VehicleAuthorizationSummaryListResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal class VehicleAuthorizationsFetcher : suspend (EvdaraIndividualService, String) -> Response<VehicleAuthorizationSummaryListResponse> {
    /**
     * Holds no state, so one instance can serve any number of users.
     */
    override suspend fun invoke(api: EvdaraIndividualService, userId: String): Response<VehicleAuthorizationSummaryListResponse> = api.getVehicleDriverAuthorizations(userId).await()
}
