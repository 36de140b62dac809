/*
 * Fetches the visit visas of one user. It suspends until the raw Retrofit response, which still
 * holds the status and body, is available.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.VisitVisasResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal object VisitVisasCall {
    suspend fun createCall(
        service: EvdaraIndividualService,
        userId: String
    ): Response<VisitVisasResponse> = service.getVisitVisas(
        userId
    ).await()
}
