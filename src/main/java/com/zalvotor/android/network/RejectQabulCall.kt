/*
 * Sends a Qabul rejection for one transaction and awaits the Retrofit Response. The constructor
 * holds the isAccepted flag and the reason id, and bind posts them as a RejectQabulRequestBody
 * under the caller's userId and the stored transaction number.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.RejectQabulRequestBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class RejectQabulCall(
    private val isAccepted: Boolean,
    private val rejectReasonId: String,
    private val transactionNumber: String,
) {
    suspend fun bind(
        service: EvdaraIndividualService,
        userId: String,
    ): Response<Unit> =
        service.rejectQabulRequest(
            userId,
            transactionNumber,
            RejectQabulRequestBody(isAccepted, rejectReasonId),
        ).await()
}
