/*
 * Maps a failed authorization-list call's HTTP status and error body to an Outcome.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.Authorization
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain
import java.net.HttpURLConnection

object AuthorizationListErrorMapper {

    fun mapError(errorResponse: ErrorListResponse, code: Int): Outcome<List<Authorization.SectorVisitSummaryAuthorization>> {
        return when (code) {
            // A 404 or 409 means there is no list rather than a failure; any other code, such as
            // 500, becomes a domain error.
            HttpURLConnection.HTTP_NOT_FOUND, HttpURLConnection.HTTP_CONFLICT -> Outcome.empty()
            else -> Outcome.error(errorResponse.toDomain(code))
        }
    }
}
