package com.zalvotor.android.individual.gov.service.delivery.review.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.DeliveryRequestTransaction
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.gov.service.delivery.details.DeliveryDetails
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

/**
 * [CreateDocumentRequest] is a use case with the goal of creating a delivery request
 * for the document of the given [DeliveryDetails] input, and outputs a [DeliveryRequestTransaction]
 *
 * @property beneficiaryType describe if the authorization operation is performed for our in our own behalf
 * @property individualRemote the remote data wrapper
 * @property authorizationRepository handles all the authorization related requests
 */
class CreateDocumentRequest(
    private val beneficiaryType: BeneficiaryType,
    private val individualRemote: IndividualRemote,
    private val authorizationRepository: AuthorizationRepository
) : AsyncUseCase<DeliveryDetails, DeliveryRequestTransaction>() {

    override suspend fun run(input: DeliveryDetails): Outcome<DeliveryRequestTransaction> {
        // A missing document or document id throws here instead of returning a failed Outcome, so
        // callers must supply a selected document.
        val documentId = input.deliveryDocument?.documentId ?: throw NullPointerException("document id is null")
        // On behalf of an authorizer, the request goes through the authorization repository, which
        // alone receives the beneficiary type.
        return if (authorizationRepository.isOnBehalfOfAuthorizer(beneficiaryType)) {
            authorizationRepository.createAuthorizedDocumentRequest(
                    deliveryDocumentId = documentId,
                    nationalAddressId = input.nationalAddressId,
                    mobileNumber = input.phoneNumber,
                    email = input.email,
                    beneficiaryType = beneficiaryType
            )
        } else {
            // On the own-behalf path, the national address id is passed as the address argument.
            individualRemote.createDocumentRequest(
                    deliveryDocumentId = documentId,
                    nationalAddressId = input.nationalAddressId,
                    mobileNumber = input.phoneNumber,
                    email = input.email
            )
        }
    }

}
