/*
 * Sends a resource-verification request for a dependent, identified by a label, naming the chosen
 * individual service.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.network.models.ResourceVerificationsBody
import com.zalvotor.android.network.service.EvdaraIndividualService

class DependentResourceVerificationsRequest(
    private val label: String,
    private val individualService: IndividualService
) {
    /**
     * Only the service's name goes into the request body, and the user id comes first in the call.
     */
    suspend fun createContinuation(service: EvdaraIndividualService, userId: String) =
        service.dependentResourceVerifications(
            userId,
            label,
            ResourceVerificationsBody(individualService.name)
        ).await()
}
