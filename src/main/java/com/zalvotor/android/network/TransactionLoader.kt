/*
 * Fetches one transaction for a user: bind passes the caller's userId and the stored transaction
 * number to getTransaction and awaits the Retrofit Response.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.TransactionResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class TransactionLoader(
    private val transactionNumber: String,
) {
    suspend fun bind(
        service: EvdaraIndividualService,
        userId: String,
    ): Response<TransactionResponse> = service.getTransaction(userId, transactionNumber).await()
}
