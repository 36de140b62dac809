/*
 * Maps a failed delivery-requests call to an outcome by status code. Any code that is not
 * special-cased becomes an error built from the parsed error list together with that code.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.DeliveryRequestsList
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object DeliveryRequestsErrorMapper :
    (ErrorListResponse, Int) -> Outcome<DeliveryRequestsList> {
    override fun invoke(errorResponse: ErrorListResponse, code: Int): Outcome<DeliveryRequestsList> {
        // 404 and 409 are treated as an empty result rather than an error.
        return when (code) {
            404, 409 -> Outcome.empty()
            else -> Outcome.error(errorResponse.toDomain(code))
        }
    }
}
