/*
 * Fetches lookups from MiscRepository using a filter and optional level and service-type ids. Each
 * entry becomes a LookupItem whose name is chosen for the requested language. The outer map works
 * on the Outcome and the inner one on each returned entry.
 */
package com.zalvotor.android.individual.lookup.usecase

import com.zalvotor.android.data.model.LookupFilter
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.repository.MiscRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.map

class GetLookup
constructor(private val miscRepository: MiscRepository): AsyncUseCase<GetLookup.Input, List<LookupItem>>() {

    override suspend fun run(input: Input): Outcome<List<LookupItem>> {
        return miscRepository.getLookups(input.filter, input.levelOneId, input.levelTwoId, input.serviceTypeFilter)
            .map { result ->
                result.map { Pair ->
                    LookupItem(Pair.id, Pair.code, Pair.name.getValue(input.language))
                }
            }
        }

    // The ids default to null, and levelTwoId is the only mutable one, so it can be set after
    // construction.
    class Input(
        val filter: LookupFilter,
        val levelOneId: String? = null,
        var levelTwoId: String? = null,
        val serviceTypeFilter: String? = null,
        val language: String
    )
}
