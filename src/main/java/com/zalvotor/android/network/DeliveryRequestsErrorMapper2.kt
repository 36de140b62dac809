package com.zalvotor.android.network

import com.zalvotor.android.data.model.DeliveryRequestsList
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

/**
 * Typed as a general Outcome rather than Outcome.Error, because 404 and 409 must be able to map to
 * empty.
 */
private typealias DeliveryRequestsErrorMapper2 = (e: ErrorListResponse, statusCode: Int) -> Outcome<DeliveryRequestsList>

// 404 and 409 mean there are no delivery requests, so they map to an empty outcome
private val deliveryRequestsErrorMapper2: DeliveryRequestsErrorMapper2 = { errorResponse, statusCode ->
    if (statusCode != 404 && statusCode != 409) Outcome.error(errorResponse.toDomain(statusCode))
    else Outcome.empty()
}
