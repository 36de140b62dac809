/*
 * Turns a failed travel-record list response into an Outcome, so that certain status codes mean an
 * empty result instead of an error.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.TravelRecordSummary
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object TravelRecordErrorMapper {
    fun mapError(
        errorResponse: ErrorListResponse,
        statusCode: Int,
    ): Outcome<List<TravelRecordSummary>> =
        if (statusCode == 409 || statusCode == 404 || statusCode == 501)
            Outcome.empty()
        else
            Outcome.error(errorResponse.toDomain(statusCode))
}
