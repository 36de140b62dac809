/*
 * Turns an error list response and its HTTP status code into an outcome for person details.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.PersonDetails
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object ErrorOutcomeMapper5 {

    fun toErrorOutcome(
        errorResponse: ErrorListResponse,
        statusCode: Int
    ): Outcome<PersonDetails> {
        return when (statusCode) {
            // Statuses 409, 404 and 501 give an empty outcome and drop the error body; any other
            // status, such as 500, keeps it as a domain error.
            409, 404, 501 -> Outcome.empty()
            else -> Outcome.error(errorResponse.toDomain(statusCode))
        }
    }

}
