/*
 * Fetches a user's timeline by awaiting the service call and returns the raw Retrofit Response for
 * the caller to check.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.TimelineListResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal object TimelineCoroutine {
    suspend fun createCoroutine(
        service: EvdaraIndividualService,
        userId: String
    ): Response<TimelineListResponse> {
        return service.getTimeline(userId).await()
    }
}
