/*
 * Maps every failed minor passport response to an error Outcome. No status code is treated as
 * empty.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.MinorPassport
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object MinorPassportTransformer {

    /**
     * The return type is Outcome.Error, so callers get the error case without casting.
     */
    fun mapError(errorResponse: ErrorListResponse, statusCode: Int): Outcome.Error<MinorPassport> =
        Outcome.error(errorResponse.toDomain(statusCode))
}
