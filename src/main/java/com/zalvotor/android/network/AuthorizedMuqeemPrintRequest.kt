/*
 * Holds an id number and request number; create passes them, with the given service and user id,
 * to the authorized print call and suspends until its response arrives.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.MuqeemResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

private class AuthorizedMuqeemPrintRequest(
    private val idNumber: String,
    private val requestNumber: String
) {
    suspend fun create(
        service: EvdaraIndividualService,
        userId: String,
    ): Response<MuqeemResponse> {
        return service.getAuthorizedMuqeemPrint(userId, idNumber, requestNumber).await()
    }
}
