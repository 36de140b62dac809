/*
 * Captures LocalDataSource<List<SponsorshipTransferCaseSummary>> as a Kodein type token, keeping
 * the nested generic arguments that erasure would drop.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class SponsorshipTransferCaseSummariesType :
    TypeReference<LocalDataSource<List<SponsorshipTransferCaseSummary>>>()
