/*
 * Fetches the visit authorizations for a user, narrowed by the sector id fixed at construction,
 * which is sent as the filter argument.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.SectorVisitAuthorizationModelResponse
import com.zalvotor.android.network.service.EvdaraIndividualService

class SectorVisitAuthorizationsFetcher(
	private val sectorId: String,
) : EvdaraIndividualServiceFetcher<SectorVisitAuthorizationModelResponse>() {

	override suspend fun createWith(
		service: EvdaraIndividualService,
		userId: String,
	) = service.getSectorVisitAuthorizations(
		userId = userId,
		filter = sectorId,
	).await()
}
