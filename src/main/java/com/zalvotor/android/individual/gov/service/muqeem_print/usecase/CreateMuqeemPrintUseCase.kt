/*
 * Starts a Muqeem print transaction for a person, sending the request either to the authorization
 * repository or to the individual remote and passing its Outcome through unchanged.
 */
package com.zalvotor.android.individual.gov.service.muqeem_print.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.MuqeemPrintTransaction
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class CreateMuqeemPrintUseCase(
    private val individualRemote: IndividualRemote,
    private val authorizationRepository: AuthorizationRepository
) : AsyncUseCase<CreateMuqeemPrintInput, MuqeemPrintTransaction>() {
    override suspend fun run(input: CreateMuqeemPrintInput): Outcome<MuqeemPrintTransaction> {
        // The authorized branch wins whenever it applies and sends only personId; the beneficiary
        // type from the input is used only on the remote path.
        if (authorizationRepository.isOnBehalfOfAuthorizer(BeneficiaryType.SPONSOREE_AUTHORIZED)) {
            return authorizationRepository.createAuthorizedMuqeemPrint(input.personId)
        }

        return individualRemote.createMuqeemPrint(
            personId = input.personId,
            beneficiaryType = input.beneficiaryType
        )
    }
}
