/*
 * Requests the taqdeer request list for the given user from the service, suspends until it
 * completes and hands back the raw response without checking its status.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.TaqdeerRequestListResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

object TaqdeerRequestsCall {

    suspend fun createRequest(
        service: EvdaraIndividualService,
        userId: String,
    ): Response<TaqdeerRequestListResponse> =
        service.getTaqdeerRequestsForShaheedOnDuty(userId).await()
}
