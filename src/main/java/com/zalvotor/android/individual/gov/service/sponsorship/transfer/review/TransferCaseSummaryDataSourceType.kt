/*
 * Kodein type token for the local data source of SponsorshipTransferCaseSummary lists that
 * SponsoreeRepositoryBinding uses.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class TransferCaseSummaryDataSourceType : TypeReference<LocalDataSource<List<SponsorshipTransferCaseSummary>>>()
