package com.zalvotor.android.network

import com.zalvotor.android.data.model.VisaTransaction
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

// Maps an error response to an error outcome
object ErrorResponseMapper {
    /**
     * Every status code becomes an error, and the code is passed into the domain error.
     */
    fun toErrorOutcome(errorResponse: ErrorListResponse, statusCode: Int): Outcome.Error<VisaTransaction> =
        Outcome.error(errorResponse.toDomain(statusCode))
}
