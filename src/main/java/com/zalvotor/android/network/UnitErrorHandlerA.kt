package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object UnitErrorHandlerA {
    /**
     * Always returns an error and keeps the status code in the domain error.
     */
    fun toErrorOutcome(errorResponse: ErrorListResponse, code: Int): Outcome.Error<Unit> =
        Outcome.error(errorResponse.toDomain(code = code))
}
