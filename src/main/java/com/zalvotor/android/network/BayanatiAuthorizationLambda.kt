/*
 * Keeps one authorization number so create can fetch that Bayanati authorization for a user.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.BayanatiResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal class BayanatiAuthorizationLambda(
    private val authorizationNumber: String
) {

    suspend fun create(service: EvdaraIndividualService, userId: String): Response<BayanatiResponse> {
        // Suspends until the deferred response completes, then returns the raw response.
        return service.getBayanatiAuthorization(userId, authorizationNumber).await()
    }
}
