/*
 * Kodein type token for the async use case that returns a list of transfer case summaries;
 * GetTransferCaseBinding resolves through it.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.individual.sponsoree.list.usecase.GetTransferCases
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class TransferCasesUseCaseInstanceType : TypeReference<AsyncUseCase<GetTransferCases.Input, List<SponsorshipTransferCaseSummary>>>()
