/*
 * Holds the delivery details and, on each createRequest call, sends them as a body to the service
 * for the given user, suspending until the response arrives.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.DeliveryRequestBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class CreateDocumentDeliveryRequest2(
    private val deliveryDocumentId: String,
    private val nationalAddressId: String,
    private val mobileNumber: String,
    private val email: String
) {
    suspend fun createRequest(service: EvdaraIndividualService, userId: String): Response<Unit> {
        // Fields are passed by position.
        val body = DeliveryRequestBody(deliveryDocumentId, nationalAddressId, mobileNumber, email)
        return service.createDocumentDeliveryRequest(userId, body).await()
    }
}
