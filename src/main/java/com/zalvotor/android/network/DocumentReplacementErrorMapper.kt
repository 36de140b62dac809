/*
 * Turns an error list from the server and its HTTP status code into a failed outcome typed for
 * document replacement transactions.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.DocumentReplacementTransaction
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object DocumentReplacementErrorMapper {
    fun map(errorResponse: ErrorListResponse, statusCode: Int): Outcome.Error<DocumentReplacementTransaction> =
        Outcome.error(errorResponse.toDomain(statusCode))
}
