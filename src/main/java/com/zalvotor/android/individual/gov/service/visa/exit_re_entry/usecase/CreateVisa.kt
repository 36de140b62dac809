/*
 * Creates an exit re-entry visa for one person by sending the request to one of two backends. The
 * authorization repository first decides, from the beneficiary type, whether the user acts on
 * behalf of an authorizer. That answer picks the route, and that route's Outcome is returned
 * unchanged.
 */
package com.zalvotor.android.individual.gov.service.visa.exit_re_entry.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class CreateVisa(
    private val individualRemote: IndividualRemote,
    private val authorizationRepository: AuthorizationRepository,
) : AsyncUseCase<CreateVisaInput, VisaTransaction>() {
    override suspend fun run(input: CreateVisaInput): Outcome<VisaTransaction> {
        // The check runs on every call, so the route follows the repository's answer at the time
        // of each run.
        return if (authorizationRepository.isOnBehalfOfAuthorizer(input.beneficiaryType)) {
            // Only this authorized route takes isForIssuance from the input.
            authorizationRepository.createAuthorizedVisa(
                personId = input.personId,
                beneficiaryType = input.beneficiaryType,
                visaRequest = input.visaRequest,
                isForIssuance = input.isForIssuance
            )
        } else {
            individualRemote.createVisa(
                personId = input.personId,
                beneficiaryType = input.beneficiaryType,
                visaRequest = input.visaRequest
            )
        }
    }
}
