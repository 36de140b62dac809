/*
 * Asks the service for the Samis ID of a target user, passing the caller's user id first, and
 * returns the awaited Retrofit Response as is.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.SamisIdResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

object SamisIdFetcher {
    @JvmStatic
    suspend fun createFor(
        service: EvdaraIndividualService,
        userId: String,
        targetUserId: String,
    ): Response<SamisIdResponse> {
        return service.getSamisId(
            userId,
            targetUserId,
        ).await()
    }
}
