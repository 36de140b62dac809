/*
 * Maps the error list and HTTP status of a failed Qabul requests list call to an outcome. The
 * object is also a two-argument function, so it can be passed wherever such a function is
 * expected, and calling it runs mapResponse.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.QabulRequest
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object QabulRestErrorMapperCreators {

    /**
     * Error mapper for the Qabul requests list.
     * A 404 status code yields an empty outcome instead of an error.
     */
    object QabulRequestErrorMapper
        : (ErrorListResponse, Int) -> Outcome<List<QabulRequest>> {
        fun mapResponse(errorResponse: ErrorListResponse, statusCode: Int): Outcome<List<QabulRequest>> {
            return if (statusCode == 404) {
                Outcome.empty()
            } else {
                // Other statuses keep their code in the domain error.
                Outcome.error(errorResponse.toDomain(statusCode))
            }
        }

        override fun invoke(
            errorResponse: ErrorListResponse,
            statusCode: Int
        ): Outcome<List<QabulRequest>> {
            // Named calls and function-style calls therefore give the same result.
            return mapResponse(errorResponse, statusCode)
        }
    }

}
