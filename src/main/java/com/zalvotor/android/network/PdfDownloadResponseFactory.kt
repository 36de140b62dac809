/*
 * Builds a successful PDF download outcome from raw bytes and headers, in the same way as the
 * mapper in PdfDownload.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.getPdfFileName
import okhttp3.Headers

/**
 * Factory implementations for PDF download operations
 */
object PdfDownloadFactory {

    class PdfDownloadResponseFactory {

        suspend fun create(
            pdfBytes: ByteArray,
            headers: Headers
        ): Outcome.Success<PdfDownloadResponse> {
            // The name is read before wrapping, and the return type is always Success, so callers
            // need not handle an error case.
            val fileName = headers.getPdfFileName()
            return Outcome.success(
                PdfDownloadResponse(
                    pdfBytes, fileName
                )
            )
        }
    }

}
