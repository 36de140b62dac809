/*
 * Requests the donations that belong to one user from the service and waits on the reply with
 * await.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.service.EvdaraIndividualService

object MyDonationsCall {
    suspend fun createRequest(
        service: EvdaraIndividualService,
        userId: String,
    ) = service.getMyDonations(
        userId,
    ).await()
}
