package com.zalvotor.android.network

import com.zalvotor.android.data.model.TravelPermit
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

/**
 * Typed as Outcome.Error, so every status code, 404 included, maps to an error and never to empty.
 */
private typealias TravelPermitErrorMapper2 = (e: ErrorListResponse, statusCode: Int) -> Outcome.Error<TravelPermit>

private val travelPermitErrorMapper2: TravelPermitErrorMapper2 = { errorResponse, statusCode ->
    Outcome.error(errorResponse.toDomain(statusCode))
}
