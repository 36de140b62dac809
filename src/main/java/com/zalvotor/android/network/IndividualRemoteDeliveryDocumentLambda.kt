/*
 * Fetches a delivery document for a user by its simah ID and returns the raw HTTP response
 * unchanged.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.DeliveryDocumentModelResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

suspend fun createDeliveryDocumentContinuation(
    individualService: EvdaraIndividualService,
    userId: String,
    simahId: String,
): Response<DeliveryDocumentModelResponse> {
    // Suspends until the service call completes.
    return individualService.getDeliveryDocumentById(userId, simahId).await()
}
