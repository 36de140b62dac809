/*
 * Fetches the newborn registrations for a user, and unlike the other requests it holds no label or
 * state.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.NewbornRegistrationSummaryListResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class NewbornRegistrationsRequest {
    /**
     * Returns the raw Response without checking it.
     */
    suspend fun createContinuation(
        service: EvdaraIndividualService,
        userId: String
    ): Response<NewbornRegistrationSummaryListResponse> =
        service.getNewbornRegistrations(userId).await()
}
