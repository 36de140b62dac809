/*
 * Fetches a user's Ejar contract summary list, suspending on the service's Deferred until the
 * Retrofit Response arrives.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.EjarContractSummaryListResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class EjarContractsListCall {
    suspend fun create(
        service: EvdaraIndividualService,
        userId: String,
    ): Response<EjarContractSummaryListResponse> =
        service.getEjarContractsList(userId).await()
}
