/*
 * Fetches a driver authorization PDF as raw bytes for a user, passing both stored labels in order
 * to the individual service and suspending until the response arrives.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class DriverAuthorizationPdfRequest(
    private val label: String,
    private val secondLabel: String
) {
    // The fourth argument of getDriverAuthorizationPdf keeps its default value
    suspend fun createRequest(service: EvdaraIndividualService, userId: String): Response<ByteArray> =
        service.getDriverAuthorizationPdf(userId, label, secondLabel).await()
}
