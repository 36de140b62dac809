/*
 * Requests a Muqeem print for one id for a user, picking the dependent or the sponsoree endpoint
 * by beneficiary type.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.network.models.MuqeemPrintRequestBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal class MuqeemPrintLambda2(
    private val beneficiaryType: BeneficiaryType,
    private val muqeemId: String
) {

    suspend fun create(service: EvdaraIndividualService, userId: String): Response<Unit> {
        // Each call sends a newly built request body made with the no-argument constructor.
        val body = MuqeemPrintRequestBody()
        // Only DEPENDANT goes to the dependent endpoint, and every other beneficiary type uses the
        // sponsoree one.
        return if (beneficiaryType == BeneficiaryType.DEPENDANT)
            service.createDependentMuqeemPrint(userId, muqeemId, body).await()
        else
            service.createSponsoreeMuqeemPrint(userId, muqeemId, body).await()
    }
}
