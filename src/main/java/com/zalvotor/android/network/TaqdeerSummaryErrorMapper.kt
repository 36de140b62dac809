/*
 * Converts an error list response and its status code into an error outcome typed for a Taqdeer
 * request summary model.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.TaqdeerRequestSummaryModel
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object TaqdeerSummaryErrorMapper {
    fun toErrorOutcome(errorResponse: ErrorListResponse, code: Int): Outcome.Error<TaqdeerRequestSummaryModel> =
        Outcome.error(errorResponse.toDomain(code = code))
}
