/*
 * Reports a verification for one individual service, sending the service's name in the request
 * body, and suspends until the raw response returns.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.network.models.ResourceVerificationsBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class ResourceVerificationLambda(private val individualService: IndividualService) {
    /**
     * The service is fixed at construction and the user id comes per call.
     */
    suspend fun create(service: EvdaraIndividualService, userId: String): Response<Unit> {
        return service.resourceVerifications(
            userId,
            ResourceVerificationsBody(individualService.name)
        ).await()
    }
}
