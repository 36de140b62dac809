/*
 * Runs as an AsyncUseCase whose run passes its Boolean input straight to the sponsoree repository
 * and returns that repository's Outcome of person summaries unchanged, adding no logic of its own.
 */
package com.zalvotor.android.individual.sponsoree.list.usecase

import com.zalvotor.android.data.model.PersonSummary
import com.zalvotor.android.data.repository.SponsoreeRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetSponsoredPersons(
    private val sponsoreeRepository: SponsoreeRepository,
) : AsyncUseCase<Boolean, List<PersonSummary>>() {

    override suspend fun run(input: Boolean): Outcome<List<PersonSummary>> =
        sponsoreeRepository.getSponsoredPersons(input)
}
