/*
 * Kodein no-argument binding function that builds a LocalDataSource for a List of
 * VehicleDriverAuthorizationSummary, distinct from the co-owner list.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.VehicleDriverAuthorizationSummary
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object VehicleDriverAuthorizationSummaryListSourceFactory : (NoArgSimpleBindingKodein<*>) -> LocalDataSource<List<VehicleDriverAuthorizationSummary>> {
    /**
     * The receiver is ignored, and each call constructs a new source with 300000L.
     */
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): LocalDataSource<List<VehicleDriverAuthorizationSummary>> =
        LocalDataSource(300000L)
}
