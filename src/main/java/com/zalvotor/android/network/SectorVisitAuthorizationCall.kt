/*
 * Holds one identifier and fetches the sector visit authorization for a user as a Response.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.SectorVisitAuthorizationResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class SectorVisitAuthorizationCall(
    private val identifier: String
) {

    /**
     * Unlike the requests that carry two strings, this sends only the user id and this identifier.
     */
    suspend fun create(
        service: EvdaraIndividualService,
        userId: String
    ): Response<SectorVisitAuthorizationResponse> = service.getSectorVisitAuthorization(
        userId,
        identifier
    ).await()
}
