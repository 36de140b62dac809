/*
 * Fetches the details of one Ejar contract for a user. The contract id is bound when the object is
 * built, so the same object can be run by any caller holding the service.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.EjarContractDetailsResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class EjarContractDetailsLambda(
    private val contractId: String,
) : suspend (EvdaraIndividualService, String) -> Response<EjarContractDetailsResponse> {
    override suspend fun invoke(
        api: EvdaraIndividualService,
        userId: String,
    ): Response<EjarContractDetailsResponse> {
        // The contract details response is awaited and returned without being mapped here.
        return api.getEjarContractDetails(
            userId = userId,
            contractId = contractId
        ).await()
    }
}
