/*
 * Wraps downloaded PDF bytes into a successful Outcome, together with a file name taken from the
 * response headers.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.getPdfFileName
import okhttp3.Headers

class PdfResponseMapper {

    /**
     * The declared type is Success. The file name is read by getPdfFileName on the headers.
     */
    suspend fun create(response: ByteArray, headers: Headers): Outcome.Success<PdfDownloadResponse> =
        Outcome.success(
            PdfDownloadResponse(
                response,
                headers.getPdfFileName()
            )
        )
}
