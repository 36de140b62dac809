/*
 * Turns every error body and status code into an error Outcome for a list of reject reasons.
 * Unlike PassportErrorMapper2, it never returns an empty result.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.QabulRejectReason
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

/**
 * Maps error responses to domain errors.
 */
internal object QabulRejectErrorMapper : (
    ErrorListResponse,
    Int
) -> Outcome.Error<List<QabulRejectReason>> {
    /**
     * The declared type is Outcome.Error, so callers get the narrower type without a cast.
     */
    fun mapError(
        errorResponse: ErrorListResponse,
        statusCode: Int
    ): Outcome.Error<List<QabulRejectReason>> =
        Outcome.error(errorResponse.toDomain(statusCode))

    /**
     * This lets the object be passed wherever a function of error body and status is expected.
     */
    override fun invoke(
        errorResponse: ErrorListResponse,
        statusCode: Int
    ): Outcome.Error<List<QabulRejectReason>> =
        mapError(errorResponse, statusCode)
}
