/*
 * Submits an iqama renewal for a sponsored person and returns the resulting transaction as an
 * Outcome. The request goes through the authorization repository when acting on behalf of an
 * authorizer, otherwise straight to the individual remote, with the same three input values in the
 * same order on both paths.
 */
package com.zalvotor.android.individual.gov.service.renew_iqama.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class RenewIqamaUseCase(
    private val beneficiaryType: BeneficiaryType,
    private val individualRemote: IndividualRemote,
    private val authorizationRepository: AuthorizationRepository
) : AsyncUseCase<RenewIqamaInput, IqamaTransaction>() {
    override suspend fun run(input: RenewIqamaInput): Outcome<IqamaTransaction> {
        // Decided by the constructor's beneficiary type; the input's beneficiary type is only
        // passed along.
        return if (authorizationRepository.isOnBehalfOfAuthorizer(beneficiaryType)) {
            authorizationRepository.renewAuthorizedIqama(
                input.sponsoredPersonId,
                input.renewIqamaPeriod,
                input.beneficiaryType
            )
        } else {
            individualRemote.renewIqama(
                input.sponsoredPersonId,
                input.renewIqamaPeriod,
                input.beneficiaryType
            )
        }
    }
}
