/*
 * Kodein no-argument binding function that creates the LocalDataSource for java.util.Date.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.data.cache.LocalDataSource
import java.util.Date
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object DateSourceFactory : (NoArgSimpleBindingKodein<*>) -> LocalDataSource<Date> {
    /**
     * Each call builds a new source with 3600000L and ignores the receiver.
     */
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): LocalDataSource<Date> =
        LocalDataSource(3600000L)
}
