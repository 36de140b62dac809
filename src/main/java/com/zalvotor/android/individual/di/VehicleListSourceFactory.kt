/*
 * Kodein no-argument binding function that produces a LocalDataSource for a List of Vehicle.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.Vehicle
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object VehicleListSourceFactory : (NoArgSimpleBindingKodein<*>) -> LocalDataSource<List<Vehicle>> {
    /**
     * The receiver is unused, and each call constructs a new source with 300000L.
     */
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): LocalDataSource<List<Vehicle>> =
        LocalDataSource(300000L)
}
