/*
 * Converts a failed newborn registration list request into an outcome, so a missing list reads as
 * empty instead of as an error.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.NewbornRegistrationSummary
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object RestErrorMapperCreators {

    /**
     * Maps newborn registration errors; 404 yields an empty outcome.
     */
    object NewbornRegistrationErrorMapper {
        fun mapResponse(errorResponse: ErrorListResponse, statusCode: Int): Outcome<List<NewbornRegistrationSummary>> {
            return if (statusCode == 404) {
                Outcome.empty()
            } else {
                // Every other status, including other 4xx codes, becomes an error that carries the
                // mapped error list and the status.
                Outcome.error(errorResponse.toDomain(statusCode))
            }
        }
    }

}
