/*
 * Wraps a transfer-case list use case and picks one case out of its result, so callers get a
 * single summary or null instead of the whole list.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review.usecase

import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.individual.sponsoree.list.usecase.GetTransferCases
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.map

class GetTransferCase(val getTransferCases: AsyncUseCase<GetTransferCases.Input, List<SponsorshipTransferCaseSummary>>) :
    AsyncUseCase<GetTransferCase.Input, SponsorshipTransferCaseSummary?>() {

    override suspend fun run(input: Input): Outcome<SponsorshipTransferCaseSummary?> {
        return getTransferCases.run(input.transferCasesInput).map { transferCases ->
            transferCases.find {
                // The match is on the sponsored person id's value, compared with transferCaseId;
                // find returns the first matching case, or null when none matches.
                it.sponsoredPersonId.value == input.transferCaseId
            }
        }
    }

    data class Input(
        val transferCaseId: String,
        val transferCasesInput: GetTransferCases.Input
    )
}
