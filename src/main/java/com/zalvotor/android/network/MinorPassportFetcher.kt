/*
 * Fetches one minor dependent's passport for a user by passing both ids to the service in that
 * order, then suspends and returns the Retrofit Response unchanged.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.MinorPassportResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

object MinorPassportFetcher {
    @JvmStatic
    suspend fun createFor(
        service: EvdaraIndividualService,
        userId: String,
        dependentId: String,
    ): Response<MinorPassportResponse> {
        return service.getMinorDependentPassport(
            userId,
            dependentId,
        ).await()
    }
}
