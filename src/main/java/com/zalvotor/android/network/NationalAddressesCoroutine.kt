/*
 * Fetches a user's national addresses by awaiting the service call and returns the raw Retrofit
 * Response, leaving the caller to check status and body.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.NationalAddressListResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal object NationalAddressesCoroutine {
    suspend fun createCoroutine(
        service: EvdaraIndividualService,
        userId: String
    ): Response<NationalAddressListResponse> {
        return service.getNationalAddresses(userId).await()
    }
}
