/*
 * Turns a failed driving-license list response into an Outcome: statuses 409, 404 and 501 give an
 * empty result, and any other status becomes an error built from the body.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.DrivingLicense
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

internal object DrivingLicenseErrorMapper {
    fun mapDrivingLicensesError(
        errorResponse: ErrorListResponse,
        statusCode: Int
    ): Outcome<List<DrivingLicense>> {
        return when (statusCode) {
            409, 404, 501 -> Outcome.empty()
            else -> Outcome.error(
                errorResponse.toDomain(statusCode)
            )
        }
    }
}
