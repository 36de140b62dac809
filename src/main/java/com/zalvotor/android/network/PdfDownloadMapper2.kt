/*
 * Pairs the raw PDF bytes with the file name read from the response headers and returns them as a
 * successful download outcome.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.getPdfFileName
import okhttp3.Headers

class PdfDownloadMapper2()
	: EvdaraIndividualResponseMapper<ByteArray, PdfDownloadResponse>() {

	override suspend fun createWith(
		response: ByteArray,
		headers: Headers,
	) = Outcome.success(PdfDownloadResponse(response, headers.getPdfFileName()))
}
