/*
 * Kodein no-argument binding function that builds the LocalDataSource for a List of TimelineEntry.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.TimelineEntry
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object TimelineEntryListSourceFactory : (NoArgSimpleBindingKodein<*>) -> LocalDataSource<List<TimelineEntry>> {
    /**
     * The receiver is ignored, and each call creates a new source with 300000L.
     */
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): LocalDataSource<List<TimelineEntry>> =
        LocalDataSource(300000L)
}
