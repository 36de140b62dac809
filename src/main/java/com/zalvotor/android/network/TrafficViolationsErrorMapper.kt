/*
 * Maps a failed traffic violations response to an Outcome.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.TrafficViolationsList
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object TrafficViolationsErrorMapper {

    fun toOutcome(errorResponse: ErrorListResponse, statusCode: Int): Outcome<TrafficViolationsList> =
        when (statusCode) {
            409, 404, 501 -> Outcome.empty()
            else -> Outcome.error(errorResponse.toDomain(statusCode))
        }
}
