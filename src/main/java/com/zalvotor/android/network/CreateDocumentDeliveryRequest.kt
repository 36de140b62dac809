/*
 * Holds the fields of one document delivery request and sends them with createRequest, passing
 * userId and requestId as separate arguments and suspending until the service's Response arrives.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.DeliveryRequestBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class CreateDocumentDeliveryRequest(
    private val deliveryDocumentId: String,
    private val nationalAddressId: String,
    private val mobileNumber: String,
    private val email: String,
    private val requestId: String,
) {
    suspend fun createRequest(
        services: EvdaraIndividualService,
        userId: String,
    ): Response<Unit> {
        // The body is built by position, so the four values must stay in the order
        // DeliveryRequestBody declares.
        return services.createAuthorizedDocumentDeliveryRequest(
            userId,
            requestId,
            DeliveryRequestBody(
                deliveryDocumentId,
                nationalAddressId,
                mobileNumber,
                email,
            ),
        ).await()
    }
}
