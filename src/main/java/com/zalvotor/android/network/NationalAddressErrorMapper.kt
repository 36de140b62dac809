/*
 * Maps every failed national address call to an error outcome built from the error list and status
 * code.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.NationalAddress
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object NationalAddressErrorMapper : Function2<ErrorListResponse, Int, Outcome.Error<List<NationalAddress>>> {
    override fun invoke(errorResponse: ErrorListResponse, statusCode: Int): Outcome.Error<List<NationalAddress>> {
        // No status code is treated as empty here, so callers always get an error.
        return Outcome.error(errorResponse.toDomain(statusCode))
    }
}
