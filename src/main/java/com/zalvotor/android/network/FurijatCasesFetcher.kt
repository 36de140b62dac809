/*
 * Stores a set of filters for listing cases and forwards them with the user id to getFurijatCases,
 * suspending until the typed Response arrives.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.FurijatCasesResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class FurijatCasesFetcher(
    private val furijatPrisonDistrict: String?,
    private val furijatNationality: String?,
    private val furijatGender: String?,
    private val furijatMaritalStatus: String?,
    private val furijatNumberOfCases: String?,
    private val furijatDonationType: String?,
    private val furijatMostDeservingCasesOnly: Boolean,
) {
    suspend fun createRequest(
        services: EvdaraIndividualService,
        userId: String,
    ): Response<FurijatCasesResponse> {
        // Every nullable filter is forwarded unchanged, including null, so this class leaves
        // nothing out itself. The Boolean flag is always sent.
        return services
            .getFurijatCases(
                userId,
                furijatPrisonDistrict,
                furijatNationality,
                furijatGender,
                furijatMaritalStatus,
                furijatNumberOfCases,
                furijatDonationType,
                furijatMostDeservingCasesOnly,
            )
            .await()
    }
}
