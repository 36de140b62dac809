/*
 * Loads one family member's details by passing the input's person id and server-fetch flag to the
 * family repository and returning its outcome unchanged.
 */
package com.zalvotor.android.individual.family.profile.usecase

import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.repository.FamilyRepository
import com.zalvotor.android.individual.sponsoree.profile.usecase.GetPersonInput
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetFamilyMember(
        private val familyRepository: FamilyRepository
) : AsyncUseCase<GetPersonInput, PersonDetails>() {

    override suspend fun run(input: GetPersonInput): Outcome<PersonDetails> =
            familyRepository.getFamilyMember(input.personId, input.fetchFromServer)
}
