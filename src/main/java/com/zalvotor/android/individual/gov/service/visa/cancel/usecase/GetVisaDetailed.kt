/*
 * Fetches one person's visa details. It goes through the authorization repository when acting for
 * an authorizer and through the individual remote otherwise.
 */
package com.zalvotor.android.individual.gov.service.visa.cancel.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Visa
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetVisaDetailed(
    private val remote: IndividualRemote,
    private val authorizationRepository: AuthorizationRepository
) : AsyncUseCase<GetVisaDetailedInput, Visa>() {

    override suspend fun run(input: GetVisaDetailedInput): Outcome<Visa> {
        return when {
            // The authorizer check runs first on every call, so the remote is queried only when
            // that check returns false.
            authorizationRepository.isOnBehalfOfAuthorizer(input.beneficiaryType) ->
                authorizationRepository.getAuthorizedVisaDetails(input.personId, input.beneficiaryType)
            else -> remote.getVisaDetails(input.personId, input.beneficiaryType)
        }
    }
}
