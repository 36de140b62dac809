/*
 * Wraps a request-details call as a suspending extension function on the service. The caller
 * supplies the service and the user id, and the reference number is fixed at construction.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.TaqdeerRequestSummaryResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

public class TaqdeerRequestDetailsLambda(
    private val referenceNumber: String,
) : suspend EvdaraIndividualService.(String) -> Response<TaqdeerRequestSummaryResponse> {
    override suspend fun invoke(service: EvdaraIndividualService,
            userId: String): Response<TaqdeerRequestSummaryResponse> =
        service.getTaqdeerRequestDetails(userId, referenceNumber).await()
}
