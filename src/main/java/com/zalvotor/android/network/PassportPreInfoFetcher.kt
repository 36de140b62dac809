/*
 * Requests pre-information for one passport of a user by passing both ids to the service,
 * suspending until the call finishes and returning its Retrofit Response.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.PassportPreInfoResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

object PassportPreInfoFetcher {
    @JvmStatic
    suspend fun createFor(
        service: EvdaraIndividualService,
        userId: String,
        passportId: String,
    ): Response<PassportPreInfoResponse> {
        return service.getPassportsPreInfo(
            userId,
            passportId,
        ).await()
    }
}
