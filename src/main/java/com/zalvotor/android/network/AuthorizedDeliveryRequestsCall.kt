/*
 * Fetches a user's authorized delivery requests in the language fixed at construction, suspending
 * until the service's Deferred yields the Response.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.DeliveryRequestsResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class AuthorizedDeliveryRequestsCall(
    private val egovLang: String
) {
    suspend fun create(
        service: EvdaraIndividualService,
        userId: String,
    ): Response<DeliveryRequestsResponse> =
        service.getAuthorizedDeliveryRequests(userId, egovLang).await()
}
