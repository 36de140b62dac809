/*
 * Maps a failed person-summary list call to an outcome typed as a list of summaries.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.PersonSummary
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain
import java.net.HttpURLConnection

object PersonSummaryListErrorMapper {
    fun mapPersonSummaryListError(
        errorResponse: ErrorListResponse,
        statusCode: Int
    ): Outcome<List<PersonSummary>> {
        return when (statusCode) {
            HttpURLConnection.HTTP_CONFLICT,
            HttpURLConnection.HTTP_NOT_FOUND,
            HttpURLConnection.HTTP_NOT_IMPLEMENTED -> Outcome.empty()
            else -> Outcome.error(errorResponse.toDomain(statusCode))
        }
    }
}
