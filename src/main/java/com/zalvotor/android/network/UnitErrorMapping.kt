/*
 * Wraps an error body, converted with its status, in an error outcome of Unit, whatever the
 * status.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

internal object UnitErrorMapping {

	fun toErrorOutcome(errorResponse: ErrorListResponse, status: Int): Outcome.Error<Unit> {
		return Outcome.error(errorResponse.toDomain(status))
	}
}
