package com.zalvotor.android.network

import com.zalvotor.android.data.model.TaqdeerRequestSummaryModel
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object TaqdeerRequestErrorMapper {
    /**
     * Every status code, 404 included, becomes an error carrying that code; none maps to empty.
     */
    fun mapError(errorResponse: ErrorListResponse, code: Int): Outcome.Error<TaqdeerRequestSummaryModel>  {
        return Outcome.error(errorResponse.toDomain(code))
    }
}
