/*
 * Kodein no-argument binding function that produces a LocalDataSource for a List of
 * ServicePreferenceSpouse.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.ServicePreferenceSpouse
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object ServicePreferenceSpouseListSourceFactory : (NoArgSimpleBindingKodein<*>) -> LocalDataSource<List<ServicePreferenceSpouse>> {
    /**
     * The receiver is unused, and every call constructs a new source with 300000L.
     */
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): LocalDataSource<List<ServicePreferenceSpouse>> =
        LocalDataSource(300000L)
}
