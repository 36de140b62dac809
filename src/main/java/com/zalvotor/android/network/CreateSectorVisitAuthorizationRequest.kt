/*
 * Holds a sector visit authorization body and sends it, with the given user id, through the
 * individual service.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.CreateSectorVisitAuthorizationBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class CreateSectorVisitAuthorizationRequest(private val label: CreateSectorVisitAuthorizationBody) {
    /**
     * The Retrofit response is returned as it is, so the caller checks its status and maps it to
     * an outcome.
     */
    suspend fun createRequest(service: EvdaraIndividualService, userId: String): Response<Unit> =
        service.createSectorVisitAuthorization(userId, label).await()
}
