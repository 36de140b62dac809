/*
 * Sends a register-as-absent request for one source on behalf of a user, with the body's flag
 * fixed to true.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.RegisterAsAbsentBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal class RegisterAsAbsentLambda(private val sourceId: String) {
    /**
     * Returns the Retrofit Response without checking its status, so callers handle HTTP errors.
     */
    suspend operator fun invoke(service: EvdaraIndividualService, userId: String): Response<Unit> =
        service.registerAsAbsent(userId, sourceId, RegisterAsAbsentBody(true)).await()
}
