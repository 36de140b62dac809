/*
 * Fetches images for the violation id fixed at construction, pairing it with each call's user id,
 * and returns the awaited response.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.service.EvdaraIndividualService

class ViolationImagesFetch(private val violationId: String) {
    suspend fun createRequest(
        service: EvdaraIndividualService,
        userId: String
    ) = service.getViolationImages(
        userId,
        violationId
    ).await()
}
