/*
 * Sends a resource verification request for one user, tied to a specific service ID. The body
 * carries only the IndividualService's name, and the call suspends until the raw response is
 * returned.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.network.models.ResourceVerificationsBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal object ServiceResourceVerificationsCall {
    suspend fun createCall(
        service: EvdaraIndividualService,
        userId: String,
        serviceId: String,
        individualService: IndividualService
    ): Response<Unit> = service.serviceAuthorizedResourceVerifications(
        userId,
        serviceId,
        ResourceVerificationsBody(
            individualService.name
        )
    ).await()
}
