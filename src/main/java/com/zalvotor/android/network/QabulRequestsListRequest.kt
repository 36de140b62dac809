/*
 * Fetches the Qabul request summaries for a user and for the label given at construction.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.QabulRequestSummaryListResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class QabulRequestsListRequest(
    private val label: String
) {
    /**
     * Passes the user id and then the label, and returns the Response without checking it.
     */
    suspend fun createContinuation(
        service: EvdaraIndividualService,
        userId: String
    ): Response<QabulRequestSummaryListResponse> =
        service.getQabulRequestsList(userId, label).await()
}
