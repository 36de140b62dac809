/*
 * Kodein type token that captures LocalDataSource<List<TimelineEntry>> with its nested generic
 * argument intact.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.TimelineEntry
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class TimelineEntriesSourceType :
    TypeReference<LocalDataSource<List<TimelineEntry>>>()
