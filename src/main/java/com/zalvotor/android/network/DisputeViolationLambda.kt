/*
 * Sends a dispute for one violation, with the reason and comment packed into a
 * DisputeViolationBody, and returns the awaited Response, which has a Unit body type.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.DisputeViolationBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

private suspend fun disputeViolation(
    evdaraService: EvdaraIndividualService,
    userId: String,
    violationId: String, disputeReason: String, comment: String
): Response<Unit> {
    evdaraService.disputeViolation(
        userId,
        violationId,
        DisputeViolationBody(disputeReason, comment)
    ).apply {
        return await()
    }
}
