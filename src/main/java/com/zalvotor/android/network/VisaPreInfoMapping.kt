/*
 * Converts a visa pre-info response to a Double with its domain mapping and returns it as a
 * success outcome.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.VisaPreInfoResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

internal class VisaPreInfoMapping {

	suspend fun createWith(response: VisaPreInfoResponse, headers: Headers): Outcome.Success<Double> {
		return Outcome.success(response.toDomain())
	}
}
