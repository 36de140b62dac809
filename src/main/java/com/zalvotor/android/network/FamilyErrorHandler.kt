/*
 * Maps a failed family fetch to an Outcome, where 409, 404 and 501 mean there is no family data.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.Family
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object FamilyErrorHandler {

    /**
     * Any other status, such as 500, gives Outcome.error built from the converted error body.
     */
    fun mapError(errorResponse: ErrorListResponse, statusCode: Int): Outcome<Family> =
        if (
            statusCode == 409 ||
            statusCode == 404 ||
            statusCode == 501
        ) Outcome.empty<Family>()
        else Outcome.error(errorResponse.toDomain(statusCode))
}
