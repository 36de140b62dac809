/*
 * Cancels one vehicle authorization that the user received, and returns the awaited response
 * without checking it.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class CancelVehicleAuthorizationLambda(
    private val authorizationId: String,
) :
    suspend (EvdaraIndividualService, String) -> Response<Unit> {
    override suspend fun invoke(
        api: EvdaraIndividualService,
        userId: String,
    ): Response<Unit> {
        // The user id and authorization id both come straight from the caller and the constructor.
        return api.cancelReceivedVehicleAuthorization(
            userId = userId,
            authorizationId = authorizationId
        ).await()
    }
}
