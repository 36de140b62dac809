/*
 * Maps a failed missing-document request to an outcome, treating some status codes as having no
 * documents rather than as errors.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

internal object MissingDocumentErrorMapper2 :
    (ErrorListResponse, Int) -> Outcome<List<MissingDocumentSummary>> {

    override fun invoke(errorResponse: ErrorListResponse, responseCode: Int): Outcome<List<MissingDocumentSummary>> =
        when (responseCode) {
            // For example, a 404 yields an empty outcome, while a 400 becomes an error built from
            // the body and the code.
            409, 404, 501 -> Outcome.empty()
            else -> Outcome.error(errorResponse.toDomain(responseCode))
        }
}
