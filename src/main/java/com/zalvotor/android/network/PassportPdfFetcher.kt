/*
 * Requests a user's passport PDF from the service and returns the awaited raw response, whose body
 * holds the bytes.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

object PassportPdfFetcher {
	@Suppress("SuspendFunctionOnCoroutineScope")
	suspend fun createRequest(
		service: EvdaraIndividualService,
		userId: String
	): Response<ByteArray> = service.getUserPassportPdf(userId).await()
}
