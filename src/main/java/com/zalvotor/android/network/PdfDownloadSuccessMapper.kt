/*
 * Packages downloaded PDF bytes into a success Outcome together with a file name read from the
 * response headers through the pdfFileName extension.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.pdfFileName
import okhttp3.Headers

object PdfDownloadSuccessMapper {

    suspend fun createPdf(
        pdfBytes:ByteArray,
        headers: Headers
    ): Outcome.Success<PdfDownloadResponse> = Outcome.success(
        PdfDownloadResponse(
            pdfBytes,
            headers.pdfFileName
        )
    )
}
