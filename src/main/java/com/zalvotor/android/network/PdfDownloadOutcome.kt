/*
 * Wraps downloaded PDF bytes and a file name read from the response headers into a successful
 * Outcome holding a PdfDownloadResponse.
 */
package com.zalvotor.android.network

import com.zenrenex.network.getPdfFileName

class PdfDownloadOutcome {
    suspend fun createOutcome(
        response: ByteArray,
        headers: okhttp3.Headers
    ) = com.zenrenex.data.model.Outcome.success(
        com.zalvotor.android.data.model.PdfDownloadResponse(
            response,
            headers.getPdfFileName()
        )
    )
}
