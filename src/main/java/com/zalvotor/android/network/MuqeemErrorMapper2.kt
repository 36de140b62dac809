/*
 * Maps an error body and an HTTP status to an Outcome for a Muqeem record.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.Muqeem
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

internal object MuqeemErrorMapper2 : (ErrorListResponse, Int) -> Outcome<Muqeem> {
    override fun invoke(errorResponse: ErrorListResponse, httpCode: Int): Outcome<Muqeem> = when (httpCode) {
        // Only 404 counts as empty here; unlike the mappers that also treat 501 that way, a 501
        // becomes an error.
        404 -> Outcome.empty()
        else -> Outcome.error(errorResponse.toDomain(httpCode))
    }
}
