/*
 * Fetches a user's prisoner summaries through the service and suspends until the raw Retrofit
 * response arrives, leaving status handling to callers.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.PrisonerSummaryModelListResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

object PrisonersFetcher {
    suspend fun createWith(service: EvdaraIndividualService, userId: String): Response<PrisonerSummaryModelListResponse> =
        service.getPrisoners(
            userId
        ).await()
}
