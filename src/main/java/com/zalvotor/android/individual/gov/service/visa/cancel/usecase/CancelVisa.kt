package com.zalvotor.android.individual.gov.service.visa.cancel.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

/**
 * Use case to cancel an existing visa.
 *
 * Goes through the authorization repository when acting on behalf of an authorizer.
 */
class CancelVisa(
    private val remote: IndividualRemote,
    private val authorizationRepository: AuthorizationRepository
) : AsyncUseCase<CancelVisaInput, VisaTransaction>() {

    override suspend fun run(input: CancelVisaInput): Outcome<VisaTransaction> =
        when {
            // Checked first: when acting on behalf of an authorizer, only the authorization
            // repository is called. Either branch's Outcome is returned as is, so failures reach
            // the caller unchanged.
            authorizationRepository.isOnBehalfOfAuthorizer(input.beneficiaryType) ->
                authorizationRepository.cancelAuthorizedVisa(input.personId, input.beneficiaryType)
            else -> remote.cancelVisa(input.personId, input.beneficiaryType)
        }
}
