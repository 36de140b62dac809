/*
 * Loads travelling records for one user through the service, suspends until the call finishes and
 * returns the response unchanged, so callers handle success and failure.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.TravellingRecordsResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

object TravellingRecordsCall {

    suspend fun createRequest(
        service: EvdaraIndividualService,
        userId: String,
    ): Response<TravellingRecordsResponse> =
        service.getTravellingRecords(userId).await()
}
