/*
 * Fetches the delivery requests for one user by passing the user id to the service and awaiting
 * the HTTP response.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.DeliveryRequestsResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class DeliveryRequestsCall {
    suspend fun createDeliveryRequests(
        service: EvdaraIndividualService,
        userId: String
    ): Response<DeliveryRequestsResponse> = service.getDeliveryRequests(
        userId
    ).await()
}
