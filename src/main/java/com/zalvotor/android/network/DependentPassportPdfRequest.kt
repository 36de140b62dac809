/*
 * Picks one of two passport PDF endpoints from the isMinor flag and suspends until the byte
 * Response arrives.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class DependentPassportPdfRequest(
    private val isMinor: Boolean,
    private val identifier: String
) {

    suspend fun create(service: EvdaraIndividualService, userId: String): Response<ByteArray> =
        if (isMinor)
            service.getMinorPassportPdf(
                userId,
                identifier
            ).await()
        else
            service.getDependentPassportPdf(
                userId,
                identifier
            ).await()
}
