/*
 * Turns an error list response and its HTTP status into an error Outcome typed for a missing
 * document summary, and no status counts as empty.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object MissingDocumentErrorMapper {

    fun mapError(
        errorResponse: ErrorListResponse,
        statusCode: Int
    ) = Outcome.error<MissingDocumentSummary>(
        errorResponse.toDomain(
            statusCode
        )
    )
}
