/*
 * Kodein no-argument binding function that creates the LocalDataSource for a single VehicleInfo.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.VehicleInfo
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object VehicleInfoSourceFactory : (NoArgSimpleBindingKodein<*>) -> LocalDataSource<VehicleInfo> {
    /**
     * Each call ignores the receiver and returns a new source built with 300000L.
     */
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): LocalDataSource<VehicleInfo> =
        LocalDataSource(300000L)
}
