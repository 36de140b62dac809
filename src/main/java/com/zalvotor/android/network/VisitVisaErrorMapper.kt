/*
 * Maps a failed visit visa transaction call to an outcome, where some statuses mean there is no
 * transaction rather than an error.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.VisitVisaTransaction
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

/**
 * Maps visit visa transaction errors; 404 and 501 yield an empty outcome.
 */
object VisitVisaErrorMapper {

    fun mapResponse(errorResponse: ErrorListResponse, statusCode: Int): Outcome<VisitVisaTransaction> {
        return if (statusCode == 404 || statusCode == 501) {
            Outcome.empty()
        } else {
            // For example, a 400 becomes an error outcome whose domain error keeps the 400 code.
            Outcome.error(errorResponse.toDomain(statusCode))
        }
    }
}
