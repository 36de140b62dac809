/*
 * Turns an error list response and its status code into an error outcome for the appointment
 * services list, whatever the code is.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.AppointmentService
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object AppointmentServicesErrorMapper {
	fun mapError(errorResponse: ErrorListResponse, code: Int): Outcome.Error<List<AppointmentService>> {
		return Outcome.error(errorResponse.toDomain(code))
	}
}
