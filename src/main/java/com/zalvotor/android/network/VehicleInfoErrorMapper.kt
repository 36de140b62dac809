/*
 * Maps failed vehicle info responses to outcomes, and some status codes count as no data rather
 * than as a failure.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.VehicleInfo
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

internal object VehicleInfoErrorMapper {
    fun toError(errorResponse: ErrorListResponse, statusCode: Int): Outcome<VehicleInfo> =
        when (statusCode) {
            // For example, 404 gives Outcome.empty(), while 500 gives an error built from the
            // body.
            409, 404, 501 -> Outcome.empty()
            else -> Outcome.error(errorResponse.toDomain(statusCode))
        }
}
