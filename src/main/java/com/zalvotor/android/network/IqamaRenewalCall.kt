/*
 * Sends an iqama renewal through EvdaraIndividualService and suspends until the call it gets back
 * has been awaited into a response.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.network.models.RenewIqamaBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal class IqamaRenewalCall(
    private val type: BeneficiaryType,
    private val iqamaNumber: String,
    private val body: RenewIqamaBody,
    private val nationalId: String,
) {
    suspend fun createWithService(
        service: EvdaraIndividualService,
        userId: String,
    ): Response<Unit> = with(service) {
        (when (type) {
            // PERSONAL_AUTHORIZED uses the endpoint without nationalId. Every other type sends
            // nationalId, so it is only read on that branch.
            BeneficiaryType.PERSONAL_AUTHORIZED -> renewAuthorizedInvestorUserIqama(userId, iqamaNumber, body)
            else -> renewAuthorizedIqama(userId, iqamaNumber, nationalId, body)
        }).await()
    }
}
