/*
 * Loads digital card summaries through the cache's getCachedOrNetwork. The remote fetch it hands
 * over writes each successful result back into that same cache with store.
 */
package com.zalvotor.android.individual.my_services.digital_cards.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.DigitalCardSummaryModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.doOnSuccess

class GetDigitalCards(private val individualRemote: IndividualRemote, private val cache: LocalDataSource<List<DigitalCardSummaryModel>>) : AsyncUseCase<String?, List<DigitalCardSummaryModel>>() {
    override suspend fun run(input: String?): Outcome<List<DigitalCardSummaryModel>> {

        return cache.getCachedOrNetwork {
                // The optional input goes to the remote unchanged, null included. The stored value
                // is not keyed by it.
                individualRemote.getDigitalCards(input).doOnSuccess {
                    cache.store(data = it)
                }
        }
    }
}
