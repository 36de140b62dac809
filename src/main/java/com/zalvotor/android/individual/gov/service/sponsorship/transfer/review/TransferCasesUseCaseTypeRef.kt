/*
 * Kodein type token for the async use case that returns a list of transfer cases, declaring the
 * same generic type as TransferCasesUseCaseInstanceType.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.individual.sponsoree.list.usecase.GetTransferCases
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class TransferCasesUseCaseTypeRef : TypeReference<AsyncUseCase<GetTransferCases.Input, List<SponsorshipTransferCaseSummary>>>()
