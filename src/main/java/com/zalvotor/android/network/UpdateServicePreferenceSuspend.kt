/*
 * Holds a service name and an approval flag; each createRequest call sends the flag as a body for
 * that user and service and suspends until the response arrives.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.UpdateServicePreferenceBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class UpdateServicePreferenceSuspend(
    private val serviceName: String,
    private val isApprovalRequired: Boolean
) {
    suspend fun createRequest(service: EvdaraIndividualService, userId: String): Response<Unit> {
        val body = UpdateServicePreferenceBody(isApprovalRequired)
        return service.updateServicePreference(userId, serviceName, body).await()
    }
}
