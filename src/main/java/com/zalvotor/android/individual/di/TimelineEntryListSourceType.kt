/*
 * Type token that keeps LocalDataSource<List<TimelineEntry>> past erasure as a Kodein binding key.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.TimelineEntry
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class TimelineEntryListSourceType : TypeReference<LocalDataSource<List<TimelineEntry>>>()
