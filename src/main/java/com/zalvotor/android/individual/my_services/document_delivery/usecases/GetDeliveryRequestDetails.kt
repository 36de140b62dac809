/*
 * Fetches the details of one delivery request, identified by the string input, and picks the
 * source on each call. When the authorization repository reports acting for a PERSONAL_AUTHORIZED
 * authorizer, it asks that repository; otherwise it asks the individual remote.
 */
package com.zalvotor.android.individual.my_services.document_delivery.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.DeliveryRequestSummaryModel
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetDeliveryRequestDetails(
    private val individualRemote: IndividualRemote,
    private val authorizationRepository: AuthorizationRepository
) : AsyncUseCase<String, DeliveryRequestSummaryModel>() {

    /**
     * Either branch returns the source's Outcome unchanged, so failures reach the caller as they
     * came.
     */
    override suspend fun run(input: String): Outcome<DeliveryRequestSummaryModel> =
        if (authorizationRepository.isOnBehalfOfAuthorizer(BeneficiaryType.PERSONAL_AUTHORIZED))
            authorizationRepository.getAuthorizedDeliveryRequestDetails(input)
        else individualRemote.getDeliveryRequestDetails(input)
}
