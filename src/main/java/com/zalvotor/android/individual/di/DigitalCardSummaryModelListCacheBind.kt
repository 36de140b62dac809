/*
 * Captures LocalDataSource<List<DigitalCardSummaryModel>> as a Kodein TypeReference, so both
 * nested type arguments survive erasure.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.DigitalCardSummaryModel
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class DigitalCardSummaryModelListCacheBind : TypeReference<LocalDataSource<List<DigitalCardSummaryModel>>>()
