/*
 * Wraps a user's accept or reject choice for one contract into a request body and suspends until
 * the service call returns its raw response.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.EjarContractRequestBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

object AcceptOrRejectEjarContractCall {

    suspend fun createRequest(
        service: EvdaraIndividualService,
        userId: String,
        accept: Boolean,
        contractId: String
    ): Response<Unit> {
        val requestBody = EjarContractRequestBody(accept)
        // The user and contract ids travel as separate arguments, and the Response comes back
        // unchanged, leaving status handling to the caller.
        return service.acceptOrRejectEjarContract(
            userId,
            contractId,
            requestBody
        ).await()
    }
}
