package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.TimelineEntry
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

/**
 * Type token for [LocalDataSource] of timeline entries.
 */
object TimelineEntriesSourceReference : TypeReference<LocalDataSource<List<TimelineEntry>>>()
