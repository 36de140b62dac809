/*
 * Fetches the missing-document summary for one dependent, named by a label fixed at construction,
 * for the user passed to each call.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.MissingDocumentSummaryResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

object ServicesFetcher {

    class DependentMissingDocumentsFetcher(
        private val dependentLabel: String
    ) {
        suspend fun create(
            apiService: EvdaraIndividualService,
            userId: String
        ): Response<MissingDocumentSummaryResponse> {
            // The Response is handed back unchecked, so the caller handles status codes.
            return apiService.getDependentMissingDocuments(userId, dependentLabel).await()
        }
    }

}
