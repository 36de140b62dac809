/*
 * Converts an error body and its HTTP status into an error Outcome with no payload, whatever the
 * status code is.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object ErrorOutcomeMapper {
    fun mapError(errorResponse: ErrorListResponse, statusCode: Int): Outcome.Error<Unit> =
        Outcome.error(errorResponse.toDomain(statusCode))
}
