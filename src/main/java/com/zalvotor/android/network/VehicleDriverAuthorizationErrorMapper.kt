package com.zalvotor.android.network

import com.zalvotor.android.data.model.VehicleDriverAuthorization
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

internal object VehicleDriverAuthorizationErrorMapper {
    /**
     * Every status, 404 included, becomes an error; unlike vehicle info, nothing maps to empty.
     */
    fun toErrorOutcome(errorResponse: ErrorListResponse, statusCode: Int): Outcome.Error<VehicleDriverAuthorization> =
        Outcome.error(errorResponse.toDomain(statusCode))
}
