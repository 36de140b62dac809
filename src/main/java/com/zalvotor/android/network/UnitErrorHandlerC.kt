package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object UnitErrorHandlerC {
    /**
     * No status code counts as empty here, so every call returns an error.
     */
    fun toErrorOutcome(errorResponse: ErrorListResponse, code: Int): Outcome.Error<Unit> =
        Outcome.error(errorResponse.toDomain(code = code))
}
