/*
 * Turns a failed renewal response into an Outcome, treating some statuses as no data rather than
 * failure.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.DrivingLicenseRenewalTransaction
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

internal object DrivingLicenseErrorMapping {

	fun toOutcome(
		errorResponse: ErrorListResponse,
		status: Int,
	): Outcome<DrivingLicenseRenewalTransaction> {
		return when (status) {
			// So 404 yields empty, while 400 becomes an error.
			404, 501 -> Outcome.empty()
			else -> Outcome.error(errorResponse.toDomain(status))
		}
	}
}
