package com.zalvotor.android.network

import com.zalvotor.android.data.model.ServiceAuthorizationStatusFilter
import com.zalvotor.android.network.models.ServiceAuthorizationSummaryResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class ServiceAuthorizationsLambda {

    // Read by the caller after the request to know which user was queried
    lateinit var savedUserId: String

    suspend fun createWith(service: EvdaraIndividualService, userId: String): Response<ServiceAuthorizationSummaryResponse> {
        // Set before the request, so it holds the id even if the call throws.
        savedUserId = userId

        // Only accepted authorizations are requested, using the enum constant's name as the
        // filter.
        return service.getServiceAuthorizations(userId, ServiceAuthorizationStatusFilter.ACCEPTED.name).await()
    }
}
