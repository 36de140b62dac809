/*
 * Type token for an AsyncUseCase taking GetTransferCases.Input and returning a list of
 * SponsorshipTransferCaseSummary, with nested generic arguments kept.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.individual.sponsoree.list.usecase.GetTransferCases
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class TransferCasesUseCaseType : TypeReference<AsyncUseCase<GetTransferCases.Input, List<SponsorshipTransferCaseSummary>>>()
