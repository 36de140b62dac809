/*
 * Fetches a Muqeem print for one person and picks the service call by the beneficiary type set at
 * construction.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.network.models.MuqeemResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class MuqeemPrintFetcher(
    private val type: BeneficiaryType,
    private val personId: String
) {

    suspend fun create(
        service: EvdaraIndividualService,
        userId: String
    ): Response<MuqeemResponse> {
        // Only DEPENDANT goes to the dependent endpoint; every other type goes to the sponsoree
        // endpoint. Both calls pass the user id first, then the person id.
        return if (type == BeneficiaryType.DEPENDANT) {
            service.getDependentMuqeemPrint(userId, personId).await()
        } else {
            service.getSponsoreeMuqeemPrint(userId, personId).await()
        }
    }

}
