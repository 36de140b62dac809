/*
 * Loads the documents that can be requested for delivery and takes no real input. The
 * authorization repository picks the source: when acting for an authorizer of the given
 * beneficiary type it returns the authorized listing, otherwise the individual remote's own
 * listing is returned.
 */
package com.zalvotor.android.individual.gov.service.delivery.details.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.DocumentDeliveryListModel
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetDocumentsAvailableForDelivery(
    private val beneficiaryType: BeneficiaryType,
    private val individualRemote: IndividualRemote,
    private val authorizationRepository: AuthorizationRepository
) : AsyncUseCase<Unit, DocumentDeliveryListModel>() {
    override suspend fun run(input: Unit): Outcome<DocumentDeliveryListModel> {
        return if (authorizationRepository.isOnBehalfOfAuthorizer(beneficiaryType)) {
            // The beneficiary type is passed on, so this listing matches the type used in the
            // check above.
            authorizationRepository.getAuthorizedDocumentsAvailableForDelivery(
                beneficiaryType = beneficiaryType
            )
        } else {
            individualRemote.getDocumentsAvailableForDelivery()
        }
    }

}
