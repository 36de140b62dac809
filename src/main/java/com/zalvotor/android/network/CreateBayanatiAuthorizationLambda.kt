/*
 * Asks the service to create a Bayanati authorization for one sector on the user's behalf.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.CreateBayanatiBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class CreateBayanatiAuthorizationLambda(
    private val sectorId: String,
) : suspend (EvdaraIndividualService, String) -> Response<Unit> {
    /**
     * The sector id is the only field placed in the request body, and the awaited response is
     * returned as it is.
     */
    override suspend fun invoke(api: EvdaraIndividualService, userId: String): Response<Unit> =
        api.createBayanatiAuthorization(
            userId = userId,
            createBayanatiBody = (CreateBayanatiBody(sectorId = sectorId)),
        )
            .await()
}
