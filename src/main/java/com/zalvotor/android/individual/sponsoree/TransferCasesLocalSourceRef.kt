/*
 * Captures LocalDataSource<List<SponsorshipTransferCaseSummary>> in a TypeReference subclass, so
 * Kodein can resolve this cache by generic type.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class TransferCasesLocalSourceRef :
        TypeReference<LocalDataSource<List<SponsorshipTransferCaseSummary>>>()
