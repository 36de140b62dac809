/*
 * Turns a failed delivery-document response into an Outcome, treating some status codes as meaning
 * no document rather than as a failure.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.DeliveryDocument
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object DeliveryDocumentErrorMapper : (ErrorListResponse, Int) -> Outcome<DeliveryDocument> {

    override fun invoke(errorResponse: ErrorListResponse, statusCode: Int): Outcome<DeliveryDocument> {
        // 409, 404 and 501 yield an empty outcome instead of an error
        return if (statusCode == 409 ||
                statusCode == 404 ||
                statusCode == 501) {
            Outcome.empty()
        } else {
            // Any other status, for example 500, becomes an error built from the parsed error list
            // and the status code.
            Outcome.error(errorResponse.toDomain(statusCode))
        }
    }
}
