/*
 * Sends a user's accept or reject decision for one sponsoree transfer. The sponsoree id and
 * decision are fixed when the object is built, so the caller only supplies the service and user
 * id.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.TransferSponsorshipRequestBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class AcceptOrRejectSponsorshipLambda(
    private val sponsoreeId: String,
    private val accept: Boolean,
) : suspend (EvdaraIndividualService, String) -> Response<Unit> {
    /**
     * The boolean goes into the request body, not the path, and the awaited response is returned
     * without being mapped.
     */
    override suspend fun invoke(api: EvdaraIndividualService, userId: String): Response<Unit> =
        api.acceptOrRejectSponsoreeTransfer(
            userId = userId,
            personId = sponsoreeId,
            requestBody = TransferSponsorshipRequestBody(accept)
        ).await()
}
