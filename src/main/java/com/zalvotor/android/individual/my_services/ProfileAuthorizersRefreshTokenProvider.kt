/*
 * Decorates an authorizers-list use case with token refreshing. Invoke first runs the creator
 * lambda on the same binding context and casts its result. It then resolves an account remote, an
 * expiry timer and a token store through this package's tokens and hands all four to
 * RefreshTokenUseCase.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.AuthorizerItem
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/** Wraps the use case built by [creator] in a [RefreshTokenUseCase]. */
class ProfileAuthorizersRefreshTokenProvider(private val creator: NoArgBindingKodein<*>.() -> Any) : (NoArgBindingKodein<*>) -> Any {

    override fun invoke(receiver: NoArgBindingKodein<*>): Any = with(receiver) {
        // Generic arguments are erased, so the cast only checks for AsyncUseCase. Any other class
        // from creator throws ClassCastException. The creator runs on every invoke.
        val auc = creator.invoke(receiver) as AsyncUseCase<Boolean, List<AuthorizerItem>>
        val remote: AccountRemote = dkodein.Instance(TT(ProfileAuthorizersRefreshAccountRemoteType()), null)
        val timer: TokenExpiryTimer = dkodein.Instance(TT(ProfileAuthorizersRefreshTimerType()), null)
        val store: TokenStore = dkodein.Instance(TT(ProfileAuthorizersRefreshStoreType()), null)
        RefreshTokenUseCase(auc, remote, timer, store)
    }
}
