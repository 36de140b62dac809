/*
 * Fetches passport pre-info for a dependent of the given user, with the two document values fixed
 * when the fetcher is constructed.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.PassportPreInfoResponse
import com.zalvotor.android.network.service.EvdaraIndividualService

class DependentPassportsPreInfoFetcher(
	private val documentType: String,
	private val documentNumber: String,
) : EvdaraIndividualServiceFetcher<PassportPreInfoResponse>() {

	override suspend fun createWith(
		service: EvdaraIndividualService,
		userId: String,
	) = service.getDependentPassportsPreInfo(
		userId = userId,
		dependentId = documentType,
		preInfoId = documentNumber,
	).await()
}
