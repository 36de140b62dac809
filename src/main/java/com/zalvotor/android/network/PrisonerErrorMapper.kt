/*
 * Maps a failed prisoner-list response to an Outcome: statuses 404 and 501 give an empty result,
 * and any other status becomes an error built from the response body.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.PrisonerSummary
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

internal object PrisonerErrorMapper {
    fun mapPrisonersError(
        errorResponse: ErrorListResponse,
        statusCode: Int
    ): Outcome<List<PrisonerSummary>> {
        return when (statusCode) {
            404, 501 -> Outcome.empty()
            else -> Outcome.error(
                errorResponse.toDomain(statusCode)
            )
        }
    }
}
