/*
 * Looks up a Furijat bill for a user by bill or payment number and returns the raw HTTP response
 * without mapping it.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.FurijatBillResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

suspend fun createFurijatBillContinuation(
    individualService: EvdaraIndividualService,
    userId: String,
    billOrPaymentNumber: String,
): Response<FurijatBillResponse> {
    return individualService.getFurijatBill(userId, billOrPaymentNumber).await()
}
