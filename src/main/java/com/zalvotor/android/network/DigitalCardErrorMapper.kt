/*
 * Turns a failed digital card list request into an error Outcome.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.DigitalCardSummaryModel
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object DigitalCardErrorMapper {

    /**
     * Every status code goes into the domain error built from the error list, and no status is
     * treated as an empty result.
     */
    fun mapError(
        errorResponse: ErrorListResponse,
        statusCode: Int
    ) = Outcome.error<List<DigitalCardSummaryModel>>(
        errorResponse.toDomain(
            statusCode
        )
    )
}
