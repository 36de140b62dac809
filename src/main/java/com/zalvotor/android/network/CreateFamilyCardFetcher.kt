/*
 * Sends a create-family-card request for one user with a default delivery body, then waits for it
 * and returns the raw Retrofit response for the caller to check.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.CreateFamilyCardDeliveryRequestBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

object CreateFamilyCardFetcher {
	@Suppress("SuspendFunctionOnCoroutineScope")
	suspend fun createRequest(
		service: EvdaraIndividualService,
		userId: String
	): Response<Unit> = service.createFamilyCard(
		userId,
		CreateFamilyCardDeliveryRequestBody()
	).await()
}
