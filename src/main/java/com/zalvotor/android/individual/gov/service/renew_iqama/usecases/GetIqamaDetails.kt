/*
 * Fetches iqama details for a person, through the authorization repository when acting on behalf
 * of an authorizer, otherwise directly from the individual remote. Both paths take the same two
 * input values and return an Outcome.
 */
package com.zalvotor.android.individual.gov.service.renew_iqama.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IqamaDetailsInfo
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetIqamaDetails(
    private val beneficiaryType: BeneficiaryType,
    private val individualRemote: IndividualRemote,
    private val authorizationRepository: AuthorizationRepository
) : AsyncUseCase<GetIqamaDetailsInput, IqamaDetailsInfo>() {
    override suspend fun run(input: GetIqamaDetailsInput): Outcome<IqamaDetailsInfo> {
        // The route is chosen from the beneficiary type given at construction, not the one in the
        // input, which is only forwarded.
        return if (authorizationRepository.isOnBehalfOfAuthorizer(beneficiaryType)) {
            authorizationRepository.getAuthorizedIqamaInformation(
                input.personId,
                input.beneficiaryType
            )
        } else {
            individualRemote.getIqamaInformation(
                input.personId,
                input.beneficiaryType
            )
        }
    }
}
