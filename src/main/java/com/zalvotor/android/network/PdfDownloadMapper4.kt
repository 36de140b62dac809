/*
 * Wraps downloaded PDF bytes in a successful outcome, taking the file name from the response
 * headers.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.getPdfFileName
import okhttp3.Headers

internal class PdfDownloadMapper4 : suspend (ByteArray, Headers) -> Outcome.Success<PdfDownloadResponse> {
    /**
     * Never fails: the byte array is passed as given, and whatever the header lookup returns
     * becomes the name.
     */
    override suspend fun invoke(
        bytes: ByteArray,
        headers: Headers
    ): Outcome.Success<PdfDownloadResponse> = Outcome.success(PdfDownloadResponse(bytes, headers.getPdfFileName()))
}
