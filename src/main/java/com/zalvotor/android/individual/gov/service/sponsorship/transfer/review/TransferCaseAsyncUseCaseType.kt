/*
 * Kodein type token for the async use case mapping GetTransferCase.Input to one
 * SponsorshipTransferCaseSummary; TransferCaseUseCaseTypeRef declares the identical type.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.individual.gov.service.sponsorship.transfer.review.usecase.GetTransferCase
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class TransferCaseAsyncUseCaseType : TypeReference<AsyncUseCase<GetTransferCase.Input, SponsorshipTransferCaseSummary>>()
