/*
 * Asks the service to replace a user's missing documents for an appointment's summary and suspends
 * until the HTTP response arrives.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.network.models.DocumentReplacementBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

object DocumentReplacementRequest {
    /**
     * await() hands back the raw Retrofit Response, so the caller must inspect status codes and
     * error bodies. The id list is sent exactly as given, even when it is empty.
     */
    suspend fun createWith(
        service: EvdaraIndividualService,
        userId: String,
        missingDocumentIds: List<String>,
        appointment: Appointment,
    ): Response<Unit> =
        service.requestDocumentReplacement(
            userId, DocumentReplacementBody(
                missingDocumentIds,
                // falls back to "0" when the appointment has no summary id
                appointment.summary?.id ?: "0"
            )
        ).await()
}
