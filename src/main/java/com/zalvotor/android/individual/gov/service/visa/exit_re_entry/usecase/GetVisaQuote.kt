/*
 * Fetches the fee quote for a visa request as a Double, routed the same way as visa creation. When
 * the authorization repository says the beneficiary type is handled on behalf of an authorizer,
 * the quote comes from that repository. Otherwise it comes from the individual remote.
 */
package com.zalvotor.android.individual.gov.service.visa.exit_re_entry.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetVisaQuote(
    private val individualRemote: IndividualRemote,
    private val authorizationRepository: AuthorizationRepository,
) : AsyncUseCase<GetVisaQuoteInput, Double>() {
    override suspend fun run(input: GetVisaQuoteInput): Outcome<Double> {
        // Both routes receive the same four input values, so only the source of the quote differs.
        return if (authorizationRepository.isOnBehalfOfAuthorizer(input.beneficiaryType)) {
            authorizationRepository.getAuthorizedVisaQuote(
                personId = input.personId,
                visaRequest = input.visaRequest,
                beneficiaryType = input.beneficiaryType,
                isForIssuance = input.isForIssuance
            )
        } else {
            individualRemote.getVisaQuote(
                personId = input.personId,
                visaRequest = input.visaRequest,
                beneficiaryType = input.beneficiaryType,
                isForIssuance = input.isForIssuance
            )
        }
    }
}
