/*
 * Maps a failed Muqeem response to an Outcome, where a 404 means there is no record rather than a
 * failure.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.Muqeem
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

internal object MuqeemErrorMapper : (ErrorListResponse, Int) -> Outcome<Muqeem> {

    override fun invoke(errorResponse: ErrorListResponse, responseCode: Int): Outcome<Muqeem> {
        // For example, 404 gives an empty outcome, while 403 becomes an error carrying the parsed
        // body and that code.
        return if (responseCode == 404) {
            Outcome.empty()
        } else {
            Outcome.error(errorResponse.toDomain(responseCode))
        }
    }
}
