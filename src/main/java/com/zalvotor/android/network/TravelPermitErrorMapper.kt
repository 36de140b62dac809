/*
 * Maps any failed travel permit response to an error Outcome built from the parsed error list and
 * the HTTP status code, with no status treated as empty.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.TravelPermit
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object TravelPermitErrorMapper : (ErrorListResponse, Int) -> Outcome.Error<TravelPermit> {

    override fun invoke(errorResponse: ErrorListResponse, statusCode: Int): Outcome.Error<TravelPermit> {
        return Outcome.error(errorResponse.toDomain(statusCode))
    }
}
