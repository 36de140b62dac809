/*
 * Maps a failed appointment summaries call to an outcome, treating one status code as empty
 * instead of an error.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.AppointmentSummary
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object AppointmentSummariesErrorMapper {
	fun mapError(errorResponse: ErrorListResponse, code: Int): Outcome<List<AppointmentSummary>> {
		return when (code) {
			// A 409 yields an empty outcome and ignores the error body, while every other code
			// becomes an error.
			409 -> Outcome.empty()
			else -> Outcome.error(errorResponse.toDomain(code))
		}
	}
}
