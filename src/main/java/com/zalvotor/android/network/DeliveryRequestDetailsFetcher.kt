/*
 * Fetches the details of one delivery request, chosen by the id given at construction, for the
 * user passed to createRequest, and suspends until the typed Response arrives.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.DeliveryRequestSummaryModelResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class DeliveryRequestDetailsFetcher(
    private val deliveryRequestId: String,
) {
    suspend fun createRequest(
        services: EvdaraIndividualService,
        userId: String,
    ): Response<DeliveryRequestSummaryModelResponse> {
        return services
            .getDeliveryRequestDetails(userId, deliveryRequestId)
            .await()
    }
}
