/*
 * Builds a RefreshTokenUseCase for authorizer-item lists from inside a Kodein no-argument binding.
 * Each invoke first calls the constructor's creator with the binding context to get the inner use
 * case. It then looks up an AccountRemote, a TokenExpiryTimer and a TokenStore through their
 * matching Ref types, with a null tag. All four go to RefreshTokenUseCase in that fixed order.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.model.AuthorizerItem
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class AuthorizerItemsRefreshTokenProvider(private val creator: (NoArgBindingKodein<*>) -> AsyncUseCase<Boolean, List<AuthorizerItem>>) :
        ((NoArgBindingKodein<*>) -> RefreshTokenUseCase<Boolean, List<AuthorizerItem>>) {

    override fun invoke(p: NoArgBindingKodein<*>): RefreshTokenUseCase<Boolean, List<AuthorizerItem>> {
        val auc = creator(p);
        val remote = p.dkodein.Instance(
                TT(
                        AuthorizerItemsRefreshAccountRemoteRef()
                ), null
        )
        val timer = p.dkodein.Instance(
                TT(
                        AuthorizerItemsRefreshTokenExpiryTimerRef()
                ), null
        )
        val store = p.dkodein.Instance(
                TT(
                        AuthorizerItemsRefreshTokenStoreRef()
                ), null
        )
        return RefreshTokenUseCase(auc, remote, timer, store)
    }
}
