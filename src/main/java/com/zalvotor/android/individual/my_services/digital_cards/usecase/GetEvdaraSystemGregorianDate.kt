/*
 * Loads a date through the cache's getCachedOrNetwork. The remote call is getDualDate with both
 * arguments null, and each successful result is stored back into the same cache. The Unit input is
 * unused.
 */
package com.zalvotor.android.individual.my_services.digital_cards.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.doOnSuccess
import java.util.Date

class GetEvdaraSystemGregorianDate(private val individualRemote: IndividualRemote, private val cache: LocalDataSource<Date>) : AsyncUseCase<Unit, Date>() {
    override suspend fun run(input: Unit): Outcome<Date> {
        return cache.getCachedOrNetwork {
            individualRemote.getDualDate(null, null).doOnSuccess {
                cache.store(data = it)
            }
        }
    }
}
