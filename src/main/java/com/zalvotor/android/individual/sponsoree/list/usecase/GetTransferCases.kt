/*
 * Runs as an AsyncUseCase that unpacks its Input into a filter string and a fetch-from-server
 * flag, asks the sponsoree repository for matching transfer case summaries, and returns the
 * repository's Outcome as is.
 */
package com.zalvotor.android.individual.sponsoree.list.usecase

import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.data.repository.SponsoreeRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetTransferCases(
    private val sponsoreeRepository: SponsoreeRepository,
) : AsyncUseCase<GetTransferCases.Input, List<SponsorshipTransferCaseSummary>>() {

    /**
     * Named arguments tie each Input field to the repository parameter of the same name, so
     * reordering fields cannot mix them up.
     */
    override suspend fun run(input: Input): Outcome<List<SponsorshipTransferCaseSummary>> =
        sponsoreeRepository.getTransferCases(filter = input.filter, fetchFromServer = input.fetchFromServer)

    /**
     * The filter is a plain String rather than a TransferCaseFilter, so nothing here limits it to
     * that enum's values.
     */
    class Input(
        val filter: String,
        val fetchFromServer: Boolean,
    )
}
