/*
 * Turns an error list response and its HTTP status into an Outcome for a list of visit visa
 * summaries.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.VisitVisaSummary
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

internal object ErrorOutcomeMapper4 {
    // 409, 404 and 501 give an empty outcome instead of an error.
    fun map(errorResponse: ErrorListResponse, statusCode: Int): Outcome<List<VisitVisaSummary>> {
        return if (statusCode == 409 || statusCode == 404 || statusCode == 501) {
            Outcome.empty()
        } else {
            // Any other status, such as 400 or 500, becomes an error built from the response and
            // that status code.
            Outcome.error(errorResponse.toDomain(statusCode))
        }
    }
}
