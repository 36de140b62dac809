/*
 * Fetches one family member's details, pairing the member id fixed at construction with the user
 * id supplied on each call.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.PersonDetailResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal class FamilyMemberFetcher(
    private val memberId: String
) : suspend (EvdaraIndividualService, String) -> Response<PersonDetailResponse> {

    /**
     * Returns the raw Retrofit response without checking its status.
     */
    override suspend fun invoke(api: EvdaraIndividualService, userId: String): Response<PersonDetailResponse> =
        api.getFamilyMember(userId, memberId).await()
}
