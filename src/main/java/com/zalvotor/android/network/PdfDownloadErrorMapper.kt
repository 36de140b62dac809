/*
 * Maps any error body and status code to an Outcome error typed for PDF downloads, with no
 * status-specific cases.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object PdfDownloadErrorMapper : (ErrorListResponse, Int) -> Outcome.Error<PdfDownloadResponse> {

    override fun invoke(errorResponse: ErrorListResponse, statusCode: Int): Outcome.Error<PdfDownloadResponse> =
        Outcome.error(errorResponse.toDomain(statusCode))
}
