/*
 * Decides whether a failed passport transaction call means no data or a real error, based on its
 * status code.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.PassportTransaction
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object PassportTransactionErrorMapper2 :
    Function2<ErrorListResponse, Int, Outcome<PassportTransaction>> {
    override fun invoke(errorResponse: ErrorListResponse, statusCode: Int): Outcome<PassportTransaction> {
        return when (statusCode) {
            // Only 404 and 501 give empty; a 409 falls to the error branch, unlike the iqama and
            // timeline mappers.
            404, 501 -> Outcome.empty()
            else -> Outcome.error(errorResponse.toDomain(statusCode))
        }
    }
}
