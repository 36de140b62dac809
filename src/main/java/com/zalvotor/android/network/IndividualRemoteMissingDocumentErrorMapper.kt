package com.zalvotor.android.network

import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

internal object IndividualRemoteMissingDocumentErrorMapper {
    /**
     * Unlike the prison appointment mapper, 409 also counts as empty here.
     */
    fun mapMissingDocumentError(errorResponse: ErrorListResponse, statusCode: Int): Outcome<List<MissingDocumentSummary>> {
        // These status codes are reported as an empty result instead of an error.
        return if (statusCode == 409 || statusCode == 404 || statusCode == 501) {
            Outcome.empty()
        } else {
            // Any other status code, such as 400 or 500, stays an error carrying that code.
            Outcome.error(errorResponse.toDomain(statusCode))
        }
    }
}
