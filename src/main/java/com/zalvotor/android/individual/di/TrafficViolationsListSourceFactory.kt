/*
 * Kodein no-argument binding function that creates a LocalDataSource for a TrafficViolationsList,
 * which is itself the model type rather than a List.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.TrafficViolationsList
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object TrafficViolationsListSourceFactory : (NoArgSimpleBindingKodein<*>) -> LocalDataSource<TrafficViolationsList> {
    /**
     * Every call ignores the receiver and returns a new source built with 300000L.
     */
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): LocalDataSource<TrafficViolationsList> =
        LocalDataSource(300000L)
}
