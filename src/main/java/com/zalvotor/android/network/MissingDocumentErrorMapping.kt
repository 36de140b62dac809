/*
 * Maps an error body and its status to an error outcome typed for a missing-document summary, the
 * same way for every status.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

internal object MissingDocumentErrorMapping {

	fun toErrorOutcome(errorResponse: ErrorListResponse, status: Int): Outcome.Error<MissingDocumentSummary> {
		return Outcome.error(errorResponse.toDomain(status))
	}
}
