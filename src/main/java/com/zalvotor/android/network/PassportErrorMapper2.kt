/*
 * Turns a failed passport request's error body and HTTP status into an Outcome. The object can be
 * called directly as a function.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.Passport
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

internal object PassportErrorMapper2 : (
    ErrorListResponse,
    Int
) -> Outcome<Passport> {
    fun mapError(
        errorResponse: ErrorListResponse,
        statusCode: Int
    ): Outcome<Passport> =
        when (statusCode) {
            // Statuses 409, 404 and 501 give an empty Outcome instead of an error. Any other
            // status, such as 500, becomes an error built from the response.
            409 -> Outcome.empty()
            404 -> Outcome.empty()
            501 -> Outcome.empty()
            else -> Outcome.error<Passport>(
                errorResponse.toDomain(statusCode)
            )
        }

    override fun invoke(
        errorResponse: ErrorListResponse,
        statusCode: Int
    ): Outcome<Passport> =
        mapError(errorResponse, statusCode)
}
