/*
 * Maps every failed visa transaction call to an error outcome built from the error list and status
 * code, with no status code treated as empty.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.VisaTransaction
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object VisaTransactionErrorMapper : Function2<ErrorListResponse, Int, Outcome.Error<VisaTransaction>> {
    override fun invoke(errorResponse: ErrorListResponse, statusCode: Int): Outcome.Error<VisaTransaction> {
        return Outcome.error(errorResponse.toDomain(statusCode))
    }
}
