/*
 * Chooses a passport endpoint from the beneficiary's type and awaits it: personal uses only the
 * user id, while sponsoree and every other type also pass the beneficiary id.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.ServiceBeneficiary

class PassportFetch(private val beneficiary: ServiceBeneficiary) {
    /**
     * The when yields a call, and the one await after it applies to whichever branch ran.
     */
    suspend fun createRequest(
        service: EvdaraIndividualService,
        userId: String
    ) = when (beneficiary.beneficiaryType) {
        BeneficiaryType.PERSONAL -> service.getPassport(userId)
        BeneficiaryType.SPONSOREE -> service.getSponsoreePassport(userId, beneficiary.beneficiaryId)
        else -> service.getDependentPassport(userId, beneficiary.beneficiaryId)
    }.await()
}
