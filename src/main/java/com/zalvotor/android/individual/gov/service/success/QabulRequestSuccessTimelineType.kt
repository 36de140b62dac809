/*
 * Type token that keeps the nested generic LocalDataSource<List<TimelineEntry>>, which erasure
 * would otherwise drop at runtime.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.TimelineEntry
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class QabulRequestSuccessTimelineType : TypeReference<LocalDataSource<List<TimelineEntry>>>()
