/*
 * Holds the identifier and reference needed to fetch an authorized Muqeem PDF as a byte Response.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class AuthorizedMuqeemPdfRequest(
    val identifier: String,
    val reference: String
) {

    /**
     * Both values are Strings, so swapping identifier and reference would still compile.
     */
    suspend fun create(service: EvdaraIndividualService, userId: String): Response<ByteArray> =
        service.getAuthorizedMuqeemPdf(
            userId,
            identifier,
            reference
        ).await()
}
