/*
 * Kodein no-argument binding function that builds the LocalDataSource for a List of PersonSummary.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.PersonSummary
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object PersonSummaryListSourceFactory : (NoArgSimpleBindingKodein<*>) -> LocalDataSource<List<PersonSummary>> {
    /**
     * The receiver goes unused, and every call constructs a new source with 300000L.
     */
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): LocalDataSource<List<PersonSummary>> =
        LocalDataSource(300000L)
}
