/*
 * Turns a failed appointment-list response into an Outcome: status 409 gives an empty result, and
 * every other status becomes an error built from the response body.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.AppointmentSummary
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

internal object AppointmentErrorMapper {
    fun mapAppointmentsError(
        errorResponse: ErrorListResponse,
        statusCode: Int
    ): Outcome<List<AppointmentSummary>> {
        return when (statusCode) {
            409 -> Outcome.empty()
            else -> Outcome.error(
                errorResponse.toDomain(statusCode)
            )
        }
    }
}
