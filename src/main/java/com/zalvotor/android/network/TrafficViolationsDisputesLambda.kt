/*
 * Awaits the traffic violation disputes call for a user and returns its raw Retrofit Response; the
 * return inside apply exits the function.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.TrafficViolationsDisputesResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal suspend fun trafficViolationsDisputes(
    evdaraService: EvdaraIndividualService,
    userId: String
): Response<TrafficViolationsDisputesResponse> {
    evdaraService.getTrafficViolationsDisputes(userId).apply {
        return await()
    }
}
