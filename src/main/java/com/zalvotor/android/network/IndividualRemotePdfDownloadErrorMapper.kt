/*
 * Turns an error body and HTTP status into a domain error for a PDF download request.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

internal object IndividualRemotePdfDownloadErrorMapper {
    fun mapPdfDownloadError(errorResponse: ErrorListResponse, statusCode: Int): Outcome.Error<PdfDownloadResponse> {
        // No status is treated as an empty result, so every status becomes an error.
        return Outcome.error(errorResponse.toDomain(statusCode))
    }
}
