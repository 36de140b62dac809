/*
 * Builds a suspend service lambda that downloads a beneficiary's Muqeem PDF as raw bytes and picks
 * the endpoint by beneficiary type.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

// Dependants and sponsorees have separate Muqeem PDF endpoints
fun muqeemPdfLambda(
    type: BeneficiaryType,
    beneficiaryId: String
): suspend EvdaraIndividualService.(userId: String) -> Response<ByteArray> =
    { userId ->
        if (type == BeneficiaryType.DEPENDANT) {
            getDependentMuqeemPdf(userId, beneficiaryId).await()
        } else {
            // Any type other than DEPENDANT falls through to the sponsoree endpoint.
            getSponsoreeMuqeemPdf(userId, beneficiaryId).await()
        }
    }
