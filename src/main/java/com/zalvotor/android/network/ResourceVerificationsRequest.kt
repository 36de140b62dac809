/*
 * Requests resource verification for an authorized sponsoree and suspends on the response; the
 * body carries the service type's enum name.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.network.models.ResourceVerificationsBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal class ResourceVerificationsRequest(
    private val sponsoreeId: String,
    private val resourceId: String,
    private val serviceType: IndividualService
) {
    suspend fun create(
        service: EvdaraIndividualService,
        userId: String,
    ): Response<Unit> {
        // Only the user id comes from the caller; the sponsoree, resource and service type are
        // fixed at construction.
        return service.serviceAuthorizedSponsoreeResourceVerifications(
            userId, sponsoreeId, resourceId, ResourceVerificationsBody(serviceType.name)
        )
            .await()
    }
}
