/*
 * Sends a user's accept or reject decision for one sector visit, fixed at construction, and
 * suspends until the raw Retrofit response arrives.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.AuthorizationBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class AuthorizationLambda(private val visitId: String, private val accepted: Boolean) {
    suspend fun create(service: EvdaraIndividualService, userId: String): Response<Unit> {
        // The flag travels in the request body, while the user and visit ids go as separate
        // arguments.
        return service.acceptOrRejectSectorVisitAuthorization(
            userId, visitId, AuthorizationBody(accepted)
        ).await()
    }
}
