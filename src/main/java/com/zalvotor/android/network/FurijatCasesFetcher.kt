package com.zalvotor.android.network

import com.zalvotor.android.network.models.FurijatCasesResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

/**
 * The filters are forwarded in declaration order, so swapping constructor arguments changes which
 * slot each value fills.
 */
class FurijatCasesFetcher(
    private val firstFilter: String,
    private val secondFilter: String,
    private val thirdFilter: String,
    private val fourthFilter: String,
    private val fifthFilter: String,
    private val sixthFilter: String,
    private val includeClosed: Boolean,
) {
    suspend fun createRequest(
        services: EvdaraIndividualService,
        userId: String,
    ): Response<FurijatCasesResponse> {
        // includeClosed is sent after the six filters, and the response is returned unmapped.
        return services
            .getFurijatCases(
                userId,
                firstFilter,
                secondFilter,
                thirdFilter,
                fourthFilter,
                fifthFilter,
                sixthFilter,
                includeClosed,
            )
            .await()
    }
}
