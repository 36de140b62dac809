/*
 * Wraps a use-case factory so that its product is returned inside a RefreshTokenUseCase. Each
 * invoke runs the wrapped factory with the given context. It then resolves an AccountRemote, a
 * TokenExpiryTimer and a TokenStore, all untagged, and constructs the wrapper with the use case
 * first. The generic input and output types carry through unchanged.
 */
package com.zalvotor.android.individual.family

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

class TravelPermitRefreshTokenProvider<I, O>(private val factory: (NoArgBindingKodein<*>) -> AsyncUseCase<I, O>) : (NoArgBindingKodein<*>) -> RefreshTokenUseCase<I, O> {

    override fun invoke(given: NoArgBindingKodein<*>): RefreshTokenUseCase<I, O> {
        // The wrapped factory is called before the token dependencies are resolved, and with the
        // same context.
        val useCase = factory.invoke(given)
        val accountRemote: AccountRemote = given.dkodein.Instance(TT(object : TypeReference<AccountRemote>() {}), null)
        val tokenTimer: TokenExpiryTimer = given.dkodein.Instance(TT(object : TypeReference<TokenExpiryTimer>() {}), null)
        val tokenStore: TokenStore = given.dkodein.Instance(TT(object : TypeReference<TokenStore>() {}), null)
        // Every call yields fresh instances, with none cached here.
        return RefreshTokenUseCase(useCase, accountRemote, tokenTimer, tokenStore)
    }
}
