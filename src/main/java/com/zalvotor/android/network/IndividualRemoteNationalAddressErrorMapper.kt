/*
 * Turns an error body and HTTP status into a domain error for a national address list request.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.NationalAddress
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

internal object IndividualRemoteNationalAddressErrorMapper {
    fun mapNationalAddressError(errorResponse: ErrorListResponse, statusCode: Int): Outcome.Error<List<NationalAddress>> {
        // Every status code becomes an error here, because there is no branch that yields an empty
        // result.
        return Outcome.error(errorResponse.toDomain(statusCode))
    }
}
