/*
 * Maps a failed person-summary list response to an Outcome.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.PersonSummary
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object PersonSummaryErrorMapper {
    fun toOutcome(
        errorResponse: ErrorListResponse,
        statusCode: Int,
    ): Outcome<List<PersonSummary>> =
        when (statusCode) {
            409, 404, 501 -> Outcome.empty()
            else -> Outcome.error(errorResponse.toDomain(statusCode))
        }
}
