/*
 * Maps a failed person-details call to a domain outcome, using the same status rules as the
 * passport mapper.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.PersonDetails
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain
import java.net.HttpURLConnection

object PersonDetailsErrorMapper2 {
    fun mapPersonDetailsError(
        errorResponse: ErrorListResponse,
        statusCode: Int
    ): Outcome<PersonDetails> {
        // Conflict, not found and not implemented yield an empty outcome, and every other code
        // keeps the server's error list.
        return when (statusCode) {
            HttpURLConnection.HTTP_CONFLICT,
            HttpURLConnection.HTTP_NOT_FOUND,
            HttpURLConnection.HTTP_NOT_IMPLEMENTED -> Outcome.empty()
            else -> Outcome.error(errorResponse.toDomain(statusCode))
        }
    }
}
