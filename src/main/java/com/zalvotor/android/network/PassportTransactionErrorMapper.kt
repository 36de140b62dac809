/*
 * Maps a failed passport transaction request to an Outcome, and some statuses mean there is no
 * data rather than an error.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.PassportTransaction
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object PassportTransactionErrorMapper {

    fun mapError(
        errorResponse: ErrorListResponse,
        statusCode: Int
    ) = when (statusCode) {
        // 404 and 501 give an empty Outcome, while any other status, such as 500, becomes an error
        // that carries that status.
        404, 501 -> Outcome.empty<PassportTransaction>()
        else -> Outcome.error<PassportTransaction>(
            errorResponse.toDomain(
                statusCode
            )
        )
    }
}
