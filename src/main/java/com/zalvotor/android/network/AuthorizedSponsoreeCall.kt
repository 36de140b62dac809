/*
 * Fetches the authorized sponsoree for a user, with the sponsor and person ids fixed when the call
 * object is built, and waits on the result with await.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.service.EvdaraIndividualService

class AuthorizedSponsoreeCall(
    private val sponsorId: String,
    private val personId: String
) {
    suspend fun createRequest(
        service: EvdaraIndividualService,
        userId: String
    ) = service.getAuthorizedSponsoree(
        userId,
        sponsorId,
        personId
    ).await()
}
