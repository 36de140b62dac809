/*
 * Holds a decision and a saved user's id, then sends both for a caller-given user through the
 * service.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.AcceptQabulRequestBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class AcceptQabulLambda(private val accepted: Boolean, private val savedUserId: String) {

    suspend fun createWith(service: EvdaraIndividualService, userId: String): Response<Unit> {
        val requestBody = AcceptQabulRequestBody(accepted)
        // The caller's userId is passed first, savedUserId second.
        return service.acceptQabulRequest(userId, savedUserId, requestBody).await()
    }
}
