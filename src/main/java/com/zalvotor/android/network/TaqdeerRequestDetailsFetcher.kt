/*
 * Fetches the summary details of one request, whose id is fixed at construction, for the given
 * user and suspends until the call returns.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.TaqdeerRequestSummaryResponse
import com.zalvotor.android.network.service.EvdaraIndividualService

class TaqdeerRequestDetailsFetcher(
	private val requestId: String
) : EvdaraIndividualServiceFetcher<TaqdeerRequestSummaryResponse>() {

	override suspend fun createWith(
		service: EvdaraIndividualService,
		userId: String
	) = service.getTaqdeerRequestDetailsForShaheedOnDuty(
		userId = userId,
		requestId
	).await()
}
