/*
 * Requests authorization details for one service on behalf of a user; the service id is fixed per
 * instance, while the Retrofit service and user id are supplied per call.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.ServiceAuthorizationResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal class ServiceAuthorizationCall(private val serviceId: String) {

    suspend fun createRequest(
            service: EvdaraIndividualService,
            userId: String
    ): Response<ServiceAuthorizationResponse> {
        return service.getServiceAuthorization(
                userId,
                serviceId
        ).await()
    }
}
