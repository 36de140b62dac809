/*
 * Fetches a user's passport data through the service, suspending until the Deferred completes and
 * returning the raw Retrofit Response.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.PassportResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class PassportCall {
    suspend fun create(
        service: EvdaraIndividualService,
        userId: String,
    ): Response<PassportResponse> = service.getPassport(userId).await()
}
