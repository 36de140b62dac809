/*
 * Kodein no-argument binding function that creates the LocalDataSource for UserDetailed.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object UserDetailedSourceFactory : (NoArgSimpleBindingKodein<*>) -> LocalDataSource<UserDetailed> {
    /**
     * Each call ignores the receiver and builds a new source with 3600000L.
     */
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): LocalDataSource<UserDetailed> =
        LocalDataSource(3600000L)
}
