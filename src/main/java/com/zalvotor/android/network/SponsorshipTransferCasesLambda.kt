/*
 * Awaits the service's sponsorship transfer cases call for a user and national ID and returns the
 * raw Retrofit Response with no mapping.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.SponsorshipTransferCaseSummaryListResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

private suspend fun sponsorshipTransferCases(evdaraService: EvdaraIndividualService, userId: String, nationalId: String): Response<SponsorshipTransferCaseSummaryListResponse> {
    evdaraService.getSponsorshipTransferCases(userId, nationalId).apply {
        return await()
    }
}
