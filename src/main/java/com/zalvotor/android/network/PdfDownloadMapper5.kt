/*
 * Wraps downloaded PDF bytes in a successful PdfDownloadResponse, taking the file name from the
 * response headers through getPdfFileName.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.getPdfFileName
import okhttp3.Headers

internal class PdfDownloadMapper5 {
    suspend fun bind(
        pdfBytes: ByteArray,
        headers: Headers
    ): Outcome.Success<PdfDownloadResponse> {
        return Outcome.success(PdfDownloadResponse(bytes = pdfBytes, fileName = headers.getPdfFileName()))
    }
}
