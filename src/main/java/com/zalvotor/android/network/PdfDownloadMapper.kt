/*
 * Wraps downloaded PDF bytes and a file name read from the response headers into a successful
 * outcome, with no failure path.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.getPdfFileName
import okhttp3.Headers

/**
 * Mapper implementations for PDF download operations
 */
object PdfDownload {

    class PdfDownloadMapper {
        suspend fun create(
            pdfBytes: ByteArray,
            headers: Headers
        ): Outcome.Success<PdfDownloadResponse> {
            // Neither the bytes nor the header-derived name is checked before wrapping.
            return Outcome.success(
                PdfDownloadResponse(
                    pdfBytes,
                    headers.getPdfFileName()
                )
            )
        }
    }

}
