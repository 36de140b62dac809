/*
 * Fetches the summary list of people sponsored by the given user, then waits for the service call
 * and returns the raw Retrofit response for the caller to inspect.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.SponsoredPersonSummaryListResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

object SponsoreesFetcher {
	@Suppress("SuspendFunctionOnCoroutineScope")
	suspend fun createRequest(
		service: EvdaraIndividualService,
		userId: String
	): Response<SponsoredPersonSummaryListResponse> = service.getSponsorees(userId).await()
}
