/*
 * Turns a failed timeline call into an outcome, treating some status codes as having no entries
 * rather than as a failure.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.TimelineEntry
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object TimelineErrorMapper : Function2<ErrorListResponse, Int, Outcome<List<TimelineEntry>>> {
    override fun invoke(errorResponse: ErrorListResponse, statusCode: Int): Outcome<List<TimelineEntry>> {
        return when (statusCode) {
            // For example, a 501 gives empty, while a 500 becomes an error.
            409, 404, 501 -> Outcome.empty()
            else -> Outcome.error(errorResponse.toDomain(statusCode))
        }
    }
}
