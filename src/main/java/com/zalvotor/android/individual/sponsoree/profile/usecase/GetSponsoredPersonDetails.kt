/*
 * Loads a sponsored person's details, choosing the data source by whether the user currently acts
 * on behalf of a sponsoree authorizer. Both sources receive the same id and fetch flag from
 * GetPersonInput, and their outcome is returned unchanged.
 */
package com.zalvotor.android.individual.sponsoree.profile.usecase

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.data.repository.SponsoreeRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetSponsoredPersonDetails(
    private val sponsoreeRepository: SponsoreeRepository,
    private val authorizationRepository: AuthorizationRepository
):
        AsyncUseCase<GetPersonInput, PersonDetails>() {

    override suspend fun run(input: GetPersonInput): Outcome<PersonDetails> =
            if (authorizationRepository.isOnBehalfOfAuthorizer(BeneficiaryType.SPONSOREE_AUTHORIZED)) {
                // user acts on behalf of an authorizer of type SPONSOREE_AUTHORIZED
                authorizationRepository.getAuthorizerSponsoredPerson(input.personId, input.fetchFromServer)
            } else {
                // Otherwise the user's own sponsoree repository serves the request.
                sponsoreeRepository.getSponsoredPerson(input.personId, input.fetchFromServer)
            }
}
