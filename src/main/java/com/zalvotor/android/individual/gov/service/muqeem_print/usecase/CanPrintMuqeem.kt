/*
 * Decides which backend answers whether a Muqeem can be printed for a person, and returns that
 * backend's Outcome unchanged; nothing is cached or shared between calls.
 */
package com.zalvotor.android.individual.gov.service.muqeem_print.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.Muqeem
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class CanPrintMuqeem(
    private val individualRemote: IndividualRemote,
    private val authorizationRepository: AuthorizationRepository
) : AsyncUseCase<CanPrintMuqeemInput, Muqeem>() {
    override suspend fun run(input: CanPrintMuqeemInput): Outcome<Muqeem> {
        // Checked first on every call; when it holds, the authorization repository answers using
        // only the person id, so input.beneficiaryType is ignored.
        if (authorizationRepository.isOnBehalfOfAuthorizer(BeneficiaryType.SPONSOREE_AUTHORIZED)) {
            return authorizationRepository.canAuthorizedPrintMuqeem(input.personId)
        }

        return individualRemote.canPrintMuqeem(
            personId = input.personId,
            beneficiaryType = input.beneficiaryType
        )
    }
}
