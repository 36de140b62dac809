/*
 * Turns every failed vehicle registration pre-info request into an error Outcome holding the
 * domain error built from the response and its status code.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.VehicleRegistrationPreInfo
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object VehicleRegistrationErrorMapper {

    fun mapError(
        errorResponse: ErrorListResponse,
        statusCode: Int
    ) = Outcome.error<VehicleRegistrationPreInfo>(
        errorResponse.toDomain(
            statusCode
        )
    )
}
