/*
 * Maps a server error list and status code into a failed outcome for calls that return no data.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object UnitErrorMapper {
    fun map(errorResponse: ErrorListResponse, statusCode: Int): Outcome.Error<Unit> =
        Outcome.error(errorResponse.toDomain(statusCode))
}
