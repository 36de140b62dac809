/*
 * Retrieves national addresses, from the authorization repository when acting on behalf of an
 * authorizer for the configured beneficiary type, otherwise from the individual remote.
 */
package com.zalvotor.android.individual.gov.service.delivery.details.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.NationalAddress
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetNationalAddresses(
    private val beneficiaryType: BeneficiaryType,
    private val individualRemote: IndividualRemote,
    private val authorizationRepository: AuthorizationRepository
) : AsyncUseCase<Unit, List<NationalAddress>>() {
    override suspend fun run(input: Unit): Outcome<List<NationalAddress>> {
        return if (authorizationRepository.isOnBehalfOfAuthorizer(beneficiaryType)) {
            authorizationRepository.getAuthorizedNationalAddresses(
                beneficiaryType = beneficiaryType
            )
        } else {
            // In this file, only this path ignores the beneficiary type, since this remote call
            // takes no arguments.
            individualRemote.getNationalAddresses()
        }
    }
}
