/*
 * Captures LocalDataSource<List<TimelineEntry>> as a Kodein TypeReference, so the list element
 * type survives erasure.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.TimelineEntry
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class TimelineEntryListCacheBind : TypeReference<LocalDataSource<List<TimelineEntry>>>()
