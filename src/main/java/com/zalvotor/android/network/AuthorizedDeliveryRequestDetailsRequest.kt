/*
 * Fetches the summary of one authorized delivery request, keyed by a label and request number
 * fixed at construction.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.DeliveryRequestSummaryModelResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class AuthorizedDeliveryRequestDetailsRequest(
    private val label: String,
    private val requestNumber: String
) {
    /**
     * Returns the raw Response without checking its status, so the caller reads the body or the
     * error.
     */
    suspend fun createContinuation(
        service: EvdaraIndividualService,
        userId: String
    ): Response<DeliveryRequestSummaryModelResponse> = service.getAuthorizedDeliveryRequestDetails(
        userId,
        label,
        requestNumber
    ).await()

}
