/*
 * Fetches one named attachment of a user's request by passing the user id, request id and file
 * name to the service in this order, then awaits the HTTP response.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.QabulAttachmentResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class QabulAttachmentCall {
    suspend fun createQabulAttachment(
        service: EvdaraIndividualService,
        userId: String,
        requestId: String,
        fileName: String
    ): Response<QabulAttachmentResponse> = service.getQabulAttachment(
        userId,
        requestId,
        fileName
    ).await()
}
