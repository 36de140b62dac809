/*
 * Builds a RefreshTokenUseCase for transfer-case summary lists from inside a Kodein no-argument
 * binding. Unlike the other refresh providers, its input type is GetTransferCases.Input rather
 * than Boolean, and that type must match the creator's. Each invoke first calls the creator with
 * the binding context. It then looks up an AccountRemote, a TokenExpiryTimer and a TokenStore
 * through the TransferCases Ref types, with a null tag. All four go to RefreshTokenUseCase in that
 * order.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.individual.sponsoree.list.usecase.GetTransferCases
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class TransferCasesRefreshTokenProvider(private val creator: (NoArgBindingKodein<*>) -> AsyncUseCase<GetTransferCases.Input, List<SponsorshipTransferCaseSummary>>) :
        ((NoArgBindingKodein<*>) -> RefreshTokenUseCase<GetTransferCases.Input, List<SponsorshipTransferCaseSummary>>) {

    override fun invoke(p: NoArgBindingKodein<*>): RefreshTokenUseCase<GetTransferCases.Input, List<SponsorshipTransferCaseSummary>> {
        val auc = creator(p);
        val remote = p.dkodein.Instance(
                TT(
                        TransferCasesRefreshAccountRemoteRef()
                ), null
        )
        val timer = p.dkodein.Instance(
                TT(
                        TransferCasesRefreshTokenExpiryTimerRef()
                ), null
        )
        val store = p.dkodein.Instance(
                TT(
                        TransferCasesRefreshTokenStoreRef()
                ), null
        )
        return RefreshTokenUseCase(auc, remote, timer, store)
    }
}
