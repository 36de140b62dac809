/*
 * Issues an iqama for a border id. It uses the authorization repository's call when that
 * repository reports the user acting on behalf of an authorizer for the configured beneficiary
 * type, and the individual remote call otherwise. Either call's Outcome is returned unchanged.
 */
package com.zalvotor.android.individual.gov.service.issue_iqama.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class IssueIqama(private val beneficiaryType: BeneficiaryType,
                 private val individualRemote: IndividualRemote,
                 private val authorizationRepository: AuthorizationRepository) : AsyncUseCase<IssueIqamaInput, IqamaTransaction>() {

    override suspend fun run(input: IssueIqamaInput): Outcome<IqamaTransaction> {
        // The check uses the constructor's beneficiary type; only the individual call passes
        // input.beneficiaryType.
        val isOnBehalfOfAuthorizer = authorizationRepository.isOnBehalfOfAuthorizer(beneficiaryType)

        return if (isOnBehalfOfAuthorizer) {
            authorizationRepository.issueAuthorizedIqama(input.borderId, input.iqamaData)

        } else {
            individualRemote.issueIqama(input.borderId, input.iqamaData, input.beneficiaryType)
        }
    }
}
