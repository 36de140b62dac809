/*
 * Maps a failed Taqdeer request list call to an Outcome, and a single conflict status is read as
 * there being no requests.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.TaqdeerRequestSummaryModel
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object TaqdeerRequestErrorMapper {

    fun mapError(
        errorResponse: ErrorListResponse,
        statusCode: Int
    ) = when (statusCode) {
        // Only 409 gives an empty Outcome, so 404 here still becomes an error that carries the
        // status, unlike the sector and passport mappers.
        409 -> Outcome.empty<List<TaqdeerRequestSummaryModel>>()
        else -> Outcome.error<List<TaqdeerRequestSummaryModel>>(
            errorResponse.toDomain(
                statusCode
            )
        )
    }
}
