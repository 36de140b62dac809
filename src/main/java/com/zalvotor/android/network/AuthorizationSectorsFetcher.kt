/*
 * Asks the service for one user's authorization sectors and suspends until the raw Retrofit
 * response arrives, leaving status checks to callers.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.SectorVisitModelResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

object AuthorizationSectorsFetcher {

    suspend fun create(
        service: EvdaraIndividualService,
        userId: String
    ): Response<SectorVisitModelResponse> {
        return service.getAuthorizationSectors(userId).await()
    }
}
