/*
 * Maps an error body and HTTP status code to a passport outcome. Some statuses are reported as no
 * data instead of a failure.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.Passport
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

public object PassportErrorMapper3 : (ErrorListResponse, Int) -> Outcome<Passport> {
    override fun invoke(errorResponse: ErrorListResponse, code: Int): Outcome<Passport> {
        if (code == 409 || code == 404 || code == 501) {
            return Outcome.empty()
        }

        return Outcome.error(errorResponse.toDomain(code))
    }
}
