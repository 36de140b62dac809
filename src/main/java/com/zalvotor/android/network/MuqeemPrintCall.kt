/*
 * Asks EvdaraIndividualService to create a Muqeem print for one application and print id, then
 * suspends until the call is awaited.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.MuqeemPrintRequestBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal class MuqeemPrintCall(
    private val applicationId: String,
    private val printId: String,
) {
    suspend fun createWithService(
        service: EvdaraIndividualService,
        userId: String,
    ): Response<Unit> = with(service) {
        // Each request sends a new MuqeemPrintRequestBody built with its defaults, so only the ids
        // and userId differ.
        createAuthorizedMuqeemPrint(
            userId,
            applicationId,
            printId,
            MuqeemPrintRequestBody(),
        ).await()
    }
}
