/*
 * Fetches one delivery document for a user, using the document id and authorization code fixed at
 * construction, and suspends until the raw Retrofit response is available.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.DeliveryDocumentModelResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class DeliveryDocumentLambda(
    private val documentId: String,
    private val authorizationCode: String
) {
    suspend fun create(
        service: EvdaraIndividualService,
        userId: String
    ): Response<DeliveryDocumentModelResponse> {
        // The user id comes per call, so one instance can serve different users.
        return service.getAuthorizedDeliveryDocumentById(userId, documentId, authorizationCode)
            .await()
    }
}
