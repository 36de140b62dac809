/*
 * Suspends on the service call for a user's family members and returns the Retrofit Response
 * unchanged, so status and body are checked by the caller.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.FamilyMemberListResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

object FamilyMembersFetcher {
    @JvmStatic
    suspend fun createFor(
        service: EvdaraIndividualService,
        userId: String,
    ): Response<FamilyMemberListResponse> {
        return service.getFamilyMembers(
            userId,
        ).await()
    }
}
