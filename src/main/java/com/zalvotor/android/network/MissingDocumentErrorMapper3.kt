/*
 * Turns an error-list body and its HTTP status code into an error outcome for a missing-document
 * summary request.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

internal object MissingDocumentErrorMapper3 : (ErrorListResponse, Int) -> Outcome.Error<MissingDocumentSummary> {
    /**
     * Every status code becomes an error, and the code is carried into the domain error.
     */
    override fun invoke(errorResponse: ErrorListResponse, statusCode: Int): Outcome.Error<MissingDocumentSummary> =
        Outcome.error(errorResponse.toDomain(statusCode))
}
