/*
 * Maps a failed sector list request to an Outcome, where some statuses give an empty list result
 * instead of an error.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.Sector
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object SectorErrorMapper {

    // These statuses mean there are no sectors rather than a failure
    fun mapError(
        errorResponse: ErrorListResponse,
        statusCode: Int
    ) = when (statusCode) {
        // For example, 409 gives an empty Outcome, while 500 or 400 becomes an error whose domain
        // form carries that status code.
        409, 404, 501 -> Outcome.empty<List<Sector>>()
        else -> Outcome.error<List<Sector>>(
            errorResponse.toDomain(
                statusCode
            )
        )
    }
}
