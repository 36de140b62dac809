/*
 * Captures LocalDataSource<List<TimelineEntry>> as a Kodein type token, keeping the nested generic
 * arguments despite erasure.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.TimelineEntry
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class SponsorshipTransferTimelineEntriesType : TypeReference<LocalDataSource<List<TimelineEntry>>>()
