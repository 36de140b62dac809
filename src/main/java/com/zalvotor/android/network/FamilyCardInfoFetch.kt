/*
 * Suspends on the service's family card info request for the given identity and returns the
 * awaited result.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.service.EvdaraIndividualService

class FamilyCardInfoFetch {
    suspend fun createRequest(
        service: EvdaraIndividualService,
        identity: String
    ) = service.getFamilyCardInfo(identity).await()
}
