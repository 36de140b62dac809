package com.zalvotor.android.network

import com.zalvotor.android.data.model.PrisonAppointmentSchedules
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

internal object IndividualRemotePrisonAppointmentErrorMapper {
    fun mapPrisonAppointmentError(errorResponse: ErrorListResponse, statusCode: Int): Outcome<PrisonAppointmentSchedules> {
        // These status codes are reported as an empty result instead of an error.
        return if (statusCode == 404 || statusCode == 501) {
            Outcome.empty()
        } else {
            // A 409 is not in the empty set here, so it surfaces as an error with its code.
            Outcome.error(errorResponse.toDomain(statusCode))
        }
    }
}
