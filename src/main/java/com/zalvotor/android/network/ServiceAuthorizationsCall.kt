/*
 * Fetches service authorization summaries for a user. Every request sends the filter fixed at
 * construction, and the call is awaited into a raw response.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.ServiceAuthorizationSummaryResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal class ServiceAuthorizationsCall(
    private val filter: String,
) {
    suspend fun createWithService(
        service: EvdaraIndividualService,
        userId: String,
    ): Response<ServiceAuthorizationSummaryResponse> = service
        .getServiceAuthorizations(userId, filter)
        .await()
}
