/*
 * Builds a Unit-typed error outcome from a server error list, passing the status code into the
 * domain error.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object UnitErrorHandlerB {
    fun toErrorOutcome(errorResponse: ErrorListResponse, code: Int): Outcome.Error<Unit> =
        Outcome.error(errorResponse.toDomain(code = code))
}
