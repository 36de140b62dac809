/*
 * Turns an error body and status code into an Outcome for person details. Three status codes
 * become an empty result, and every other code becomes an error.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.PersonDetails
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object PersonDetailsErrorMapper : (ErrorListResponse, Int) -> Outcome<PersonDetails> {

    override fun invoke(errorResponse: ErrorListResponse, statusCode: Int): Outcome<PersonDetails> {
        // 409 Conflict, 404 Not Found and 501 Not Implemented mean there are no details
        return if (statusCode == 409 || statusCode == 404 || statusCode == 501)
            Outcome.empty()
        else
            Outcome.error(errorResponse.toDomain(statusCode))
    }
}
