/*
 * Maps a failed Iqama transaction response to an Outcome.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.IqamaTransaction
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object IqamaTransactionErrorMapper2 {
    fun toOutcome(errorResponse: ErrorListResponse, statusCode: Int): Outcome<IqamaTransaction> =
        when (statusCode) {
            404, 501 -> Outcome.empty()
            else -> Outcome.error(errorResponse.toDomain(statusCode))
        }
}
