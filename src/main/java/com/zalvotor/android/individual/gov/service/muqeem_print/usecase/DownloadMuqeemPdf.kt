/*
 * Fetches the Muqeem PDF for a person, choosing between the authorization repository and the
 * individual remote with the same check the print use cases make.
 */
package com.zalvotor.android.individual.gov.service.muqeem_print.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class DownloadMuqeemPdf(
    private val individualRemote: IndividualRemote,
    private val authorizationRepository: AuthorizationRepository
) : AsyncUseCase<DownloadMuqeemPdfInput, PdfDownloadResponse>() {
    override suspend fun run(input: DownloadMuqeemPdfInput): Outcome<PdfDownloadResponse> {
        // Only personId reaches the authorized download; beneficiaryType matters only when the
        // call falls through to individualRemote.downloadMuqeem.
        if (authorizationRepository.isOnBehalfOfAuthorizer(BeneficiaryType.SPONSOREE_AUTHORIZED)) {
            return authorizationRepository.downloadAuthorizedMuqeem(input.personId)
        }

        return individualRemote.downloadMuqeem(
            personId = input.personId,
            beneficiaryType = input.beneficiaryType
        )
    }
}
