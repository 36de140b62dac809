/*
 * Maps a failed Taqdeer request-list response to an Outcome, where only a conflict status counts
 * as having no data.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.TaqdeerRequestSummaryModel
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object TaqdeerRequestErrorMapper2 {
    fun mapError(
        errorResponse: ErrorListResponse, statusCode: Int,
    ): Outcome<List<TaqdeerRequestSummaryModel>> =
        if (statusCode == 409)
            Outcome.empty()
        else
            Outcome.error(errorResponse.toDomain(statusCode))
}
