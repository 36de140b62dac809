/*
 * Asks IndividualRemote for one contract's PDF by the id in Input and hands back its Outcome of
 * PdfDownloadResponse; no decoding, caching or file writing happens here.
 */
package com.zalvotor.android.individual.my_services.rental_contracts.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

/**
 * UseCase for getting Ejar contract PDF
 */
class GetEjarContractPdfUseCase(
    private val remote: IndividualRemote
) : AsyncUseCase<GetEjarContractPdfUseCase.Input, PdfDownloadResponse>() {

    override suspend fun run(input: Input): Outcome<PdfDownloadResponse> {
        return remote.getEjarContractPdf(input.contractId)
    }

    class Input(val contractId: String)
}
