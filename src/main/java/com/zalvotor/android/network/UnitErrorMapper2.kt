/*
 * Converts an error list and its status code into an error outcome for a call with no result body,
 * and every status becomes an error.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object UnitFactories {

    object UnitErrorMapper2 {
        fun mapError(errorResponse: ErrorListResponse, statusCode: Int): Outcome.Error<Unit> {
            return Outcome.error(errorResponse.toDomain(statusCode))
        }
    }

}
