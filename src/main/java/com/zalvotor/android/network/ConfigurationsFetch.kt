/*
 * Suspends until the service's configurations call completes and returns whatever its await
 * yields.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.service.EvdaraIndividualService

class ConfigurationsFetch {
    suspend fun createRequest(
        service: EvdaraIndividualService,
        identity: String
    ) = service.getConfigurations().await()
}
