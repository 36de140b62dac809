/*
 * Kodein no-argument binding function that produces the LocalDataSource for Dashboard.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.Dashboard
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object DashboardSourceFactory : (NoArgSimpleBindingKodein<*>) -> LocalDataSource<Dashboard> {
    /**
     * The receiver is ignored, and every call builds a new source with 3600000L.
     */
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): LocalDataSource<Dashboard> =
        LocalDataSource(3600000L)
}
