/*
 * Downloads a beneficiary's visa confirmation PDF. It routes through the authorization repository
 * when acting for an authorizer and through the individual remote otherwise, and both paths get
 * the same beneficiary id and type.
 */
package com.zalvotor.android.individual.gov.service.visa.download

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class DownloadVisaPdf(
    private val individualRemote: IndividualRemote,
    private val authorizationRepository: AuthorizationRepository
) : AsyncUseCase<DownloadVisaPdfInput, PdfDownloadResponse>() {

    override suspend fun run(input: DownloadVisaPdfInput): Outcome<PdfDownloadResponse> {
        return when {
            // The beneficiary type alone decides the route, and the outcome of whichever call runs
            // is returned unchanged.
            authorizationRepository.isOnBehalfOfAuthorizer(input.beneficiaryType) ->
                authorizationRepository.downloadAuthorizedVisaConfirmation(input.beneficiaryId, input.beneficiaryType)

            else -> individualRemote.downloadVisaConfirmation(input.beneficiaryId, input.beneficiaryType)

        }
    }

}
