/*
 * Suspends on the service call listing a user's Bayanati authorizations and returns the Retrofit
 * Response, leaving status and body checks to the caller.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.BayanatiListResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

object BayanatiAuthorizationsFetcher {
    @JvmStatic
    suspend fun createFor(
        service: EvdaraIndividualService,
        userId: String,
    ): Response<BayanatiListResponse> {
        return service.getBayanatiAuthorizations(
            userId,
        ).await()
    }
}
