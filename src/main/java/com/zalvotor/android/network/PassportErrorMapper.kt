/*
 * Maps a failed passport lookup to a domain outcome, reporting some statuses as empty rather than
 * as a failure.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.Passport
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain
import java.net.HttpURLConnection

object PassportErrorMapper {
    fun mapPassportError(
        errorResponse: ErrorListResponse,
        statusCode: Int
    ): Outcome<Passport> {
        // The statuses 409, 404 and 501 give Outcome.empty(). A status such as 403 falls to the
        // else branch and becomes an error carrying 403.
        return when (statusCode) {
            HttpURLConnection.HTTP_CONFLICT,
            HttpURLConnection.HTTP_NOT_FOUND,
            HttpURLConnection.HTTP_NOT_IMPLEMENTED -> Outcome.empty()
            else -> Outcome.error(errorResponse.toDomain(statusCode))
        }
    }
}
