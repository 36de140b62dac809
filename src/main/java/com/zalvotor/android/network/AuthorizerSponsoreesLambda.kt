/*
 * Fetches the sponsored-person summaries for one authorizer. The object is run like a suspend
 * function with a service and user id, and it returns the response unchanged.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.SponsoredPersonSummaryListResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class AuthorizerSponsoreesLambda(
    private val authorizerId: String,
) : suspend (EvdaraIndividualService, String) -> Response<SponsoredPersonSummaryListResponse> {
    override suspend fun invoke(
        api: EvdaraIndividualService,
        userId: String,
    ): Response<SponsoredPersonSummaryListResponse> {
        // The stored authorizerId is sent as the service's authorizationId argument.
        return api.getAuthorizerSponsorees(
            userId = userId,
            authorizationId = authorizerId
        ).await()
    }
}
