/*
 * Requests visit visa details for a transaction number fixed at construction, for the user given
 * to each call, and returns the raw Response without checking its status.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.VisitVisaDetailsResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

object VisitVisaFetchers {

    class VisitVisaDetailsFetcher(
        private val transactionNumber: String
    ) {
        suspend fun create(apiService: EvdaraIndividualService, userId: String): Response<VisitVisaDetailsResponse> {
            return apiService.getVisitVisaDetails(userId, transactionNumber).await()
        }
    }

}
