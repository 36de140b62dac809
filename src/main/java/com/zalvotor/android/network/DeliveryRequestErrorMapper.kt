/*
 * Turns a failed delivery-request response into an Outcome, so that some status codes mean no data
 * rather than a failure.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.DeliveryRequestSummaryModel
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object DeliveryRequestErrorMapper {
    fun mapError(
        errorResponse: ErrorListResponse, statusCode: Int,
    ): Outcome<DeliveryRequestSummaryModel> =
        if (statusCode == 409 || statusCode == 404 || statusCode == 501)
            Outcome.empty()
        else
            Outcome.error(errorResponse.toDomain(statusCode))
}
