/*
 * Packs downloaded PDF bytes and the file name read from the response headers into a download
 * response, returned as a success outcome.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.getPdfFileName
import okhttp3.Headers

private class PdfDownloadMapper(
) {
    suspend fun create(
        pdfBytes: ByteArray,
        headers: Headers
    ): Outcome.Success<PdfDownloadResponse> {
        return Outcome.success(PdfDownloadResponse(pdfBytes, headers.getPdfFileName()))
    }
}
