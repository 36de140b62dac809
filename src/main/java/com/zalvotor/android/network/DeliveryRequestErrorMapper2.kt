/*
 * Turns an error response and its HTTP status into a delivery request summary outcome, treating a
 * few statuses as "no data" rather than failure.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.DeliveryRequestSummaryModel
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

/**
 * Maps delivery request errors; 409, 404 and 501 yield an empty outcome.
 */
object DeliveryRequestMapper {

    object DeliveryRequestErrorMapper2 {
        fun mapResponse(
            errorResponse: ErrorListResponse,
            statusCode: Int
        ): Outcome<DeliveryRequestSummaryModel> {
            return when (statusCode) {
                409, 404, 501 -> {
                    Outcome.empty()
                }

                else -> {
                    // Any other status, such as 500, becomes an error, and the status code is
                    // passed into the domain conversion of the error list.
                    Outcome.error(errorResponse.toDomain(statusCode))
                }
            }
        }
    }
}
