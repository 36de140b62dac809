/*
 * Keeps the nested argument of LocalDataSource<List<SponsorshipTransferCaseSummary>> at runtime so
 * it resolves apart from the person summary list source.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zenrenex.data.cache.LocalDataSource

import org.kodein.di.TypeReference

class SponsoreeRepositoryFactoryTransferCaseSourceType :
		TypeReference<LocalDataSource<List<SponsorshipTransferCaseSummary>>>() {}
