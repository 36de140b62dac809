package com.zalvotor.android.network

import com.zalvotor.android.data.model.VehicleRegistrationPreInfo
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

/**
 * Keeps the HTTP status code with the error list, typed to the pre-info result.
 */
object VehicleRegistrationPreInfoErrorMapper {
    fun map(
        errorResponse: ErrorListResponse,
        statusCode: Int,
    ): Outcome.Error<VehicleRegistrationPreInfo> =
        Outcome.error(errorResponse.toDomain(statusCode))
}
