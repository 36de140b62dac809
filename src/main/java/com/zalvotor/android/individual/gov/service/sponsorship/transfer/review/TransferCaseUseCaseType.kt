/*
 * Type token for an AsyncUseCase whose input is GetTransferCase.Input and whose output is one
 * SponsorshipTransferCaseSummary, with both generic arguments kept for Kodein.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.individual.gov.service.sponsorship.transfer.review.usecase.GetTransferCase
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class TransferCaseUseCaseType : TypeReference<AsyncUseCase<GetTransferCase.Input, SponsorshipTransferCaseSummary>>()
