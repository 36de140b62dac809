package com.zalvotor.android.network

import com.zalvotor.android.data.model.TaqdeerRequestSummaryModel
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

internal object TaqdeerRequestSummaryErrorMapper {
    /**
     * Always an error for any status; no code is treated as empty.
     */
    fun toError(
        errorResponse: ErrorListResponse,
        statusCode: Int,
    ): Outcome.Error<TaqdeerRequestSummaryModel> =
        Outcome.error(errorResponse.toDomain(statusCode))
}
