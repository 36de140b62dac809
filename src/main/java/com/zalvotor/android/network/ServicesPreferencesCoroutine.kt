/*
 * Fetches a user's services preferences by awaiting the service call and returns the raw Retrofit
 * Response, leaving the caller to handle status and body.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.ServicesPreferencesResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal object ServicesPreferencesCoroutine {
    suspend fun createCoroutine(
        service: EvdaraIndividualService,
        userId: String
    ): Response<ServicesPreferencesResponse> {
        return service.getServicesPreferences(userId).await()
    }
}
