package com.zalvotor.android.network

import com.zalvotor.android.network.models.VehicleDriverAuthorizationResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal class DriverAuthorizationFetcher(private val sourceId: String, private val authorizationType: String) {
    // An empty source id asks for the authorizations received by the user, otherwise for the sent ones.
    suspend fun fetch(service: EvdaraIndividualService, userId: String): Response<VehicleDriverAuthorizationResponse> =
        if (sourceId.isEmpty()) {
            service.getReceivedDriverAuthorization(userId, authorizationType).await()
        } else {
            service.getSentDriverAuthorization(userId, sourceId, authorizationType).await()
        }
}
