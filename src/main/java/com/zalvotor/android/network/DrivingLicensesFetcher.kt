/*
 * Fetches a user's driving licenses through the service and suspends until the raw Retrofit
 * response arrives, leaving status handling to callers.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.DrivingLicenseListResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

object DrivingLicensesFetcher {
    suspend fun createWith(service: EvdaraIndividualService, userId: String): Response<DrivingLicenseListResponse> =
        service.getDrivingLicenses(
            userId
        ).await()
}
