/*
 * Asks the service to cancel one travel permit of the given user. It suspends until the response,
 * which has no body, is returned.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal object CancelTravelPermitCall {
    suspend fun createCall(
        service: EvdaraIndividualService,
        userId: String,
        permitId: String
    ): Response<Unit> = service.cancelTravelPermit(userId, permitId).await()
}
