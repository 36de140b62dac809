/*
 * Turns an error-list response into a failed outcome for traffic violation details.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.TrafficViolationDetails
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object TrafficViolationDetailsErrorMapper {
    /**
     * Returns Outcome.Error directly, so no status, including 404, yields an empty result.
     */
    fun mapTrafficViolationDetailsError(errorResponse: ErrorListResponse, statusCode: Int): Outcome.Error<TrafficViolationDetails> {
        return Outcome.error(errorResponse.toDomain(statusCode))
    }
}
