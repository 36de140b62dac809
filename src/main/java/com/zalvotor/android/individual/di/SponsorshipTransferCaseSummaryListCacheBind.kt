/*
 * Captures LocalDataSource<List<SponsorshipTransferCaseSummary>> as a Kodein TypeReference, so the
 * nested element type survives generic erasure.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class SponsorshipTransferCaseSummaryListCacheBind :
    TypeReference<LocalDataSource<List<SponsorshipTransferCaseSummary>>>()
