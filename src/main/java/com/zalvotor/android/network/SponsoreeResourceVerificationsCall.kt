/*
 * Submits resource verifications for one sponsoree under a user, with the sponsoree id and
 * individual service fixed at construction and the service supplied per call.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.network.models.ResourceVerificationsBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal class SponsoreeResourceVerificationsCall(
    private val sponsoreeId: String,
    private val individualService: IndividualService
) {

    suspend fun createRequest(
            service: EvdaraIndividualService,
            userId: String
    ): Response<Unit> {
        // The body carries only the individual service's name, and the Unit response type leaves
        // callers with just the status and headers.
        return service.sponsoreeResourceVerifications(userId, sponsoreeId, ResourceVerificationsBody(individualService.name)).await()
    }
}
