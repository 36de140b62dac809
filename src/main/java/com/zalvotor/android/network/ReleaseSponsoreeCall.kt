/*
 * Releases a user's sponsoree from one sponsor and sends the new sponsor id in the request body.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.ReleaseSponsorshipRequestBody
import com.zalvotor.android.network.service.EvdaraIndividualService

/**
 * Both ids are fixed at construction, so each instance describes one release and can only send
 * that one.
 */
class ReleaseSponsoreeCall(
    private val sponsorId: String,
    private val newSponsorId: String
) {
    suspend fun createRequest(
        service: EvdaraIndividualService,
        userId: String
    ) = service.releaseSponsoree(
        userId,
        sponsorId,
        ReleaseSponsorshipRequestBody(
            newSponsorId
        )
    ).await()
}
