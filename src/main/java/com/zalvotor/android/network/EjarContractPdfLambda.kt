/*
 * Fetches the Ejar contract PDF as raw bytes for a user, with the Gregorian date fixed at
 * construction.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal class EjarContractPdfLambda(private val gregorianDate: String) {

	suspend fun createWith(service: EvdaraIndividualService, userId: String): Response<ByteArray> {
		return service.getEjarContractPdf(userId, gregorianDate).await()
	}
}
