/*
 * Fetches the list of delivery requests, choosing the source on each call. Acting for a
 * PERSONAL_AUTHORIZED authorizer routes the request to the authorization repository; any other
 * case uses the individual remote.
 */
package com.zalvotor.android.individual.my_services.document_delivery.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.DeliveryRequestsList
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetDeliveryRequests(
    private val individualRemote: IndividualRemote,
    private val authorizationRepository: AuthorizationRepository
) : AsyncUseCase<Unit, DeliveryRequestsList>() {

    /**
     * The Unit input carries nothing, and the Outcome from whichever source answered is passed
     * back as is.
     */
    override suspend fun run(input: Unit): Outcome<DeliveryRequestsList> =
        if (authorizationRepository.isOnBehalfOfAuthorizer(BeneficiaryType.PERSONAL_AUTHORIZED))
            authorizationRepository.getAuthorizedDeliveryRequests()
        else individualRemote.getDeliveryRequests()
}
