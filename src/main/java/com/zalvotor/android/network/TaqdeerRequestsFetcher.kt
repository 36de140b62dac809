/*
 * Asks the service for one user's Taqdeer request list and suspends until the raw Retrofit
 * response arrives, leaving status checks to callers.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.TaqdeerRequestListResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

object TaqdeerRequestsFetcher {

    suspend fun create(
        service: EvdaraIndividualService,
        userId: String
    ): Response<TaqdeerRequestListResponse> {
        return service.getTaqdeerRequests(userId).await()
    }
}
