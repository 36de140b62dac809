/*
 * Maps a failed passport transaction call to an outcome, turning some status codes into an empty
 * result.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.PassportTransaction
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object PassportTransactionErrorMapper3 {
    // 404 and 501 mean there is no passport transaction, not a failure
    fun toOutcomeOrEmpty(errorResponse: ErrorListResponse, code: Int): Outcome<PassportTransaction> = when (code) {
        404, 501 -> Outcome.empty()
        else -> Outcome.error(errorResponse.toDomain(code = code))
    }
}
