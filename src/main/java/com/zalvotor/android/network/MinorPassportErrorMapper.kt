/*
 * Maps an error body and HTTP status code to a minor passport outcome. Some statuses mean there is
 * no data rather than a failure.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.MinorPassport
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

public object MinorPassportErrorMapper : (ErrorListResponse, Int) -> Outcome<MinorPassport> {
    override fun invoke(errorResponse: ErrorListResponse, code: Int): Outcome<MinorPassport> {
        // A 404 or a 501 gives Empty. Any other code, such as 500, becomes an Error built from the
        // body.
        if (code == 404 || code == 501) {
            return Outcome.empty()
        }

        return Outcome.error(errorResponse.toDomain(code))
    }
}
