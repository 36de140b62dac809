/*
 * Sends an anonymous resource verification request for one user and suspends until the raw
 * Retrofit response arrives. The request body carries only the name of the given
 * IndividualService.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.network.models.ResourceVerificationsBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal object AnonymousResourceVerificationsCall {
    suspend fun createCall(
        service: EvdaraIndividualService,
        userId: String,
        individualService: IndividualService
    ): Response<Unit> = service.anonymousResourceVerifications(
        userId,
        ResourceVerificationsBody(
            individualService.name
        )
    ).await()
}
