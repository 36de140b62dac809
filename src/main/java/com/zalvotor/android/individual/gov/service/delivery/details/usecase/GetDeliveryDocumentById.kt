/*
 * Fetches one delivery document by its id, choosing the source on each call: if the authorization
 * repository reports acting on behalf of an authorizer for the configured beneficiary type, the
 * authorized lookup is used, otherwise the individual remote. Either path's Outcome is returned
 * unchanged.
 */
package com.zalvotor.android.individual.gov.service.delivery.details.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.DeliveryDocument
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetDeliveryDocumentById(
    private val beneficiaryType: BeneficiaryType,
    private val individualRemote: IndividualRemote,
    private val authorizationRepository: AuthorizationRepository
) : AsyncUseCase<String, DeliveryDocument>() {

    override suspend fun run(input: String): Outcome<DeliveryDocument> {
        // The check runs on every call, so the branch taken can differ between calls if the
        // repository's answer changes.
        return if (authorizationRepository.isOnBehalfOfAuthorizer(beneficiaryType)) {
            authorizationRepository.getAuthorizedDeliveryDocumentById(
                deliveryDocumentId = input,
                beneficiaryType = beneficiaryType
            )
        } else {
            individualRemote.getDeliveryDocumentById(input)
        }
    }
}
