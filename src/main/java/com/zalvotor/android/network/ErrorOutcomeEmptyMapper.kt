/*
 * Maps a failed passport transaction response into an Outcome, treating some status codes as no
 * data.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.PassportTransaction
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object ErrorOutcomeEmptyMapper {
	fun mapError(errorResponse: ErrorListResponse, statusCode: Int): Outcome<PassportTransaction> {
		return when (statusCode) {
			// A 404 or 501 gives an empty outcome, while any other code, such as 500, becomes an
			// error built from the response.
			404,
			501 -> Outcome.empty()
			else -> Outcome.error(errorResponse.toDomain(statusCode))
		}
	}
}
