/*
 * Type token that captures LocalDataSource<List<SponsorshipTransferCaseSummary>> in full, so
 * Kodein can key a binding on the nested generic type.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class SponsorshipTransferCaseSummaryListSourceType : TypeReference<LocalDataSource<List<SponsorshipTransferCaseSummary>>>()
