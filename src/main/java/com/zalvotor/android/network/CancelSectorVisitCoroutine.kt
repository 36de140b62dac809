/*
 * Cancels or rejects the sector visit authorization fixed at construction for the given user,
 * returning the raw Retrofit Response so the caller checks the status.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal class CancelSectorVisitCoroutine(private val authorizationId: String) {
    suspend fun createCoroutine(
        service: EvdaraIndividualService,
        userId: String
    ): Response<Unit> {
        return service.cancelOrRejectSectorVisitAuthorization(userId, authorizationId).await()
    }
}
