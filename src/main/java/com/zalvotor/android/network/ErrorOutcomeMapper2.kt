/*
 * Builds an error Outcome for calls with no payload from the error list and status code, for every
 * status code alike.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object ErrorOutcomeMapper2 {
	fun mapError(errorResponse: ErrorListResponse, statusCode: Int): Outcome.Error<Unit> {
		return Outcome.error(errorResponse.toDomain(statusCode))
	}
}
