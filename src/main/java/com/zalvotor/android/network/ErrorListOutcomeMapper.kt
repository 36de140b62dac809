/*
 * Maps an error body and HTTP status to an Outcome for sponsorship transfer case lists, treating
 * some statuses as an empty result instead of a failure.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

/**
 * As an object implementing the function type, it can be passed wherever a (ErrorListResponse,
 * Int) handler is expected.
 */
object ErrorListOutcomeMapper : (ErrorListResponse, Int) -> Outcome<List<SponsorshipTransferCaseSummary>> {
    override fun invoke(
        errorResponse: ErrorListResponse,
        statusCode: Int,
    ): Outcome<List<SponsorshipTransferCaseSummary>> {
        return when (statusCode) {
            // A 409 gives Outcome.empty(), while a 500 falls to else and becomes an error built
            // from the body.
            404,
            409,
            501,
                -> Outcome.empty()
            else -> Outcome.error(errorResponse.toDomain(statusCode))
        }
    }
}
