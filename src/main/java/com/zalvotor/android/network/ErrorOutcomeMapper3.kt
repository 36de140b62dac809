/*
 * Maps an error list response and its status code to an error outcome, converting the body the
 * same way whatever the code.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

internal object ErrorOutcomeMapper3 : (ErrorListResponse, Int) -> Outcome.Error<Unit> {

    override fun invoke(errorResponse: ErrorListResponse, responseCode: Int): Outcome.Error<Unit> =
        Outcome.error(errorResponse.toDomain(responseCode))
}
