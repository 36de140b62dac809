/*
 * Always turns an error list response into an error outcome for donations, passing the status code
 * into the conversion with no special cases.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.MyDonations
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object MyDonationsErrorMapper {
	fun mapError(errorResponse: ErrorListResponse, code: Int): Outcome.Error<MyDonations> {
		return Outcome.error(errorResponse.toDomain(code))
	}
}
