/*
 * Builds a RefreshTokenUseCase for person-summary lists from inside a Kodein no-argument binding.
 * Each invoke first calls the constructor's creator with the binding context to get the inner use
 * case. It then looks up an AccountRemote, a TokenExpiryTimer and a TokenStore through their
 * PersonSummaries Ref types, with a null tag. All four go to RefreshTokenUseCase in that fixed
 * order.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.model.PersonSummary
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class PersonSummariesRefreshTokenProvider(private val creator: (NoArgBindingKodein<*>) -> AsyncUseCase<Boolean, List<PersonSummary>>) :
        ((NoArgBindingKodein<*>) -> RefreshTokenUseCase<Boolean, List<PersonSummary>>) {

    override fun invoke(p: NoArgBindingKodein<*>): RefreshTokenUseCase<Boolean, List<PersonSummary>> {
        val auc = creator(p);
        val remote = p.dkodein.Instance(
                TT(
                        PersonSummariesRefreshAccountRemoteRef()
                ), null
        )
        val timer = p.dkodein.Instance(
                TT(
                        PersonSummariesRefreshTokenExpiryTimerRef()
                ), null
        )
        val store = p.dkodein.Instance(
                TT(
                        PersonSummariesRefreshTokenStoreRef()
                ), null
        )
        return RefreshTokenUseCase(auc, remote, timer, store)
    }
}
