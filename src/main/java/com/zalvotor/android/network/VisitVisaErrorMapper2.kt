package com.zalvotor.android.network

import com.zalvotor.android.data.model.VisitVisa
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

/**
 * Returns a general Outcome rather than Outcome.Error, so the mapper can give an empty result
 * instead of an error.
 */
private typealias VisitVisaErrorMapper2 = (e: ErrorListResponse, statusCode: Int) -> Outcome<VisitVisa>

// 409, 404 and 501 mean there is no visit visa, so they map to an empty outcome
private val visitVisaErrorMapper2: VisitVisaErrorMapper2 = { errorResponse, statusCode ->
    if (statusCode != 409 && statusCode != 404 && statusCode != 501) Outcome.error(errorResponse.toDomain(statusCode))
    else Outcome.empty()
}
