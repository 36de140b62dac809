/*
 * Holds a document type and number and, for a given user, suspends on the service lookup of that
 * dependent's missing-document summary, returning the raw response.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.MissingDocumentSummaryModelResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class DependentMissingDocumentDetails(
    private val documentType: String,
    private val documentNumber: String
) {
    suspend fun createRequest(
        service: EvdaraIndividualService,
        userId: String
    ): Response<MissingDocumentSummaryModelResponse> =
        service.getDependentMissingDocumentDetails(userId, documentType, documentNumber).await()
}
