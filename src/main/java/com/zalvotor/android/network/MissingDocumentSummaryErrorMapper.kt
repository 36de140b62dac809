package com.zalvotor.android.network

import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

internal object MissingDocumentSummaryErrorMapper {
    /**
     * Never yields an empty outcome; every status code, including 404, becomes an error.
     */
    fun toErrorOutcome(
        errorResponse: ErrorListResponse,
        statusCode: Int
    ): Outcome.Error<MissingDocumentSummary> =
        Outcome.error(errorResponse.toDomain(statusCode))
}
