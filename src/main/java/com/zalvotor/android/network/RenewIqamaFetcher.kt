/*
 * Renews a residence permit through the service endpoint that matches the beneficiary type, and
 * returns the awaited raw response.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.network.models.RenewIqamaBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

object RenewIqamaFetcher {
	@Suppress("SuspendFunctionOnCoroutineScope")
	suspend fun createRequest(
		service: EvdaraIndividualService,
		userId: String,
		type: BeneficiaryType,
		body: RenewIqamaBody,
		label: String
	): Response<Unit> = when (type) {
		// A personal renewal uses only the user id and body, so label is not sent.
		BeneficiaryType.PERSONAL -> service.renewInvestorUserIqama(userId, body).await()
		// Sponsoree and dependant renewals also send label along with the user id.
		BeneficiaryType.SPONSOREE -> service.renewSponsoreeIqama(userId, label, body).await()
		// Any other beneficiary type reaches the else branch and throws IllegalAccessException
		// without making a call.
		BeneficiaryType.DEPENDANT -> service.renewDependentIqama(userId, label, body).await()
		else -> throw IllegalAccessException("this services can'nt be done to this beneficiary type")
	}
}
