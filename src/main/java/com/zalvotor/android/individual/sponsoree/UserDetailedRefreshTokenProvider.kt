/*
 * Builds a RefreshTokenUseCase that yields a single UserDetailed, not a list, from inside a Kodein
 * no-argument binding. Each invoke first calls the creator with the binding context to get the
 * inner use case. It then looks up an AccountRemote, a TokenExpiryTimer and a TokenStore through
 * the UserDetailed Ref types, with a null tag. All four go to RefreshTokenUseCase in that order.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class UserDetailedRefreshTokenProvider(private val creator: (NoArgBindingKodein<*>) -> AsyncUseCase<Boolean, UserDetailed>) :
        ((NoArgBindingKodein<*>) -> RefreshTokenUseCase<Boolean, UserDetailed>) {

    override fun invoke(p: NoArgBindingKodein<*>): RefreshTokenUseCase<Boolean, UserDetailed> {
        val auc = creator(p);
        val remote = p.dkodein.Instance(
                TT(
                        UserDetailedRefreshAccountRemoteRef()
                ), null
        )
        val timer = p.dkodein.Instance(
                TT(
                        UserDetailedRefreshTokenExpiryTimerRef()
                ), null
        )
        val store = p.dkodein.Instance(
                TT(
                        UserDetailedRefreshTokenStoreRef()
                ), null
        )
        return RefreshTokenUseCase(auc, remote, timer, store)
    }
}
