/*
 * Requests missing document details for one user and label from the individual service, returning
 * the Retrofit response with its summary model body still unmapped.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.MissingDocumentSummaryModelResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class MissingDocumentDetailsRequest(private val label: String) {
    suspend fun createRequest(service: EvdaraIndividualService, userId: String): Response<MissingDocumentSummaryModelResponse> =
        service.getMissingDocumentDetails(userId, label).await()
}
