/*
 * Captures AsyncUseCase<GetTransferCases.Input, List<SponsorshipTransferCaseSummary>> in a
 * TypeReference subclass, so Kodein can look up the transfer-case use case, which takes a
 * GetTransferCases.Input instead of a Boolean.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.individual.sponsoree.list.usecase.GetTransferCases
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class TransferCasesRefreshCreatorRef :
        TypeReference<AsyncUseCase<GetTransferCases.Input, List<SponsorshipTransferCaseSummary>>>()
