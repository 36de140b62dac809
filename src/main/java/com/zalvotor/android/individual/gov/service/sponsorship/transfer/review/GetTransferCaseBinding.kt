/*
 * Builds GetTransferCase for the DI container on top of the async use case that loads a list of
 * transfer case summaries. That use case is resolved through TransferCasesUseCaseInstanceType.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.individual.gov.service.sponsorship.transfer.review.usecase.GetTransferCase
import com.zalvotor.android.individual.sponsoree.list.usecase.GetTransferCases
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Binding that creates [GetTransferCase]
 */
class GetTransferCaseBinding : (NoArgBindingKodein<*>) -> GetTransferCase {
    override fun invoke(receiver: NoArgBindingKodein<*>): GetTransferCase {
        // An untagged binding for this exact list use case type must exist, or resolution fails.
        val auc: AsyncUseCase<GetTransferCases.Input, List<SponsorshipTransferCaseSummary>> =
            receiver.dkodein.Instance(TT(TransferCasesUseCaseInstanceType()), null)
        return GetTransferCase(auc)
    }

    companion object {
        /**
         * The binding holds no state, so one instance is reused.
         */
        val instance = GetTransferCaseBinding()
    }
}
