/*
 * Captures AsyncUseCase<GetTransferCases.Input, List<SponsorshipTransferCaseSummary>> as a
 * TypeReference subclass; its captured type is the same as TransferCasesRefreshCreatorRef's, for
 * Kodein lookups by generic type.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.individual.sponsoree.list.usecase.GetTransferCases
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class TransferCasesUseCaseRef :
        TypeReference<AsyncUseCase<GetTransferCases.Input, List<SponsorshipTransferCaseSummary>>>()
