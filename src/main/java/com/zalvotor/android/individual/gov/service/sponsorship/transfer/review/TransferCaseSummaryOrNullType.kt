package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import org.kodein.di.TypeReference

/** Type reference for SponsorshipTransferCaseSummary, used for an optional DI lookup */
class TransferCaseSummaryOrNullType : TypeReference<SponsorshipTransferCaseSummary>()
