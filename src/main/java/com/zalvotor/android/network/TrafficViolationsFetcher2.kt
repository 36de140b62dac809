/*
 * Fetches a user's traffic violations narrowed by a status filter, then waits for the call and
 * returns the raw Retrofit response.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.ViolationTypeStatusFilter
import com.zalvotor.android.network.models.TrafficViolationsResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

object TrafficViolationsFetcher2 {
	/**
	 * The filter is sent as its enum constant name, so renaming a ViolationTypeStatusFilter
	 * constant changes the string the service receives.
	 */
	@Suppress("SuspendFunctionOnCoroutineScope")
	suspend fun createRequest(
		service: EvdaraIndividualService,
		userId: String,
		filter: ViolationTypeStatusFilter
	): Response<TrafficViolationsResponse> = service.getTrafficViolations(
		userId,
		filter.name,
	).await()
}
