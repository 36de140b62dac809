/*
 * Fetches the reasons for rejecting a Qabul for a user in the language given at construction,
 * awaiting the service's Deferred and returning its Response.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.QabulRejectReasonsResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class RejectQabulReasonsCall(
    private val lang: String,
) {
    suspend fun create(
        service: EvdaraIndividualService,
        userId: String,
    ): Response<QabulRejectReasonsResponse> =
        service.getRejectQabulReasons(userId, lang).await()
}
