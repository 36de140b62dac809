/*
 * Asks the service to cancel a prison appointment and suspends until the HTTP response arrives,
 * with no body expected back.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class CancelPrisonAppointmentCall {
    /**
     * The user id, delivery request id and value are passed to the service unchanged and in this
     * order.
     */
    suspend fun createCancelPrisonAppointment(
        service: EvdaraIndividualService,
        userId: String,
        deliveryRequestId: String,
        value: String
    ): Response<Unit> = service.cancelPrisonAppointment(
        userId,
        deliveryRequestId,
        value
    ).await()
}
