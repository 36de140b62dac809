/*
 * Holds an identifier and reference, and with the service and a user id it suspends until the
 * prison appointment details Response arrives.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.PrisonAppointmentDetailsResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class PrisonAppointmentRequest(
    val identifier: String,
    val reference: String
) {

    /**
     * The Response comes back unchanged, so the caller handles status checks and error mapping.
     */
    suspend fun create(service: EvdaraIndividualService, userId: String): Response<PrisonAppointmentDetailsResponse> =
        service.getPrisonAppointment(
            userId,
            identifier,
            reference
        ).await()
}
