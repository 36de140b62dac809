package com.zalvotor.android.individual.family

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

class VisaPdfRefreshTokenProvider<I, O>(private val factory: (NoArgBindingKodein<*>) -> AsyncUseCase<I, O>) : (NoArgBindingKodein<*>) -> RefreshTokenUseCase<I, O> {

    override fun invoke(given: NoArgBindingKodein<*>): RefreshTokenUseCase<I, O> {
        // The same context is reused, so the inner factory resolves from the same container.
        val useCase = factory.invoke(given)
        val accountRemote: AccountRemote = given.dkodein.Instance(TT(object : TypeReference<AccountRemote>() {}), null)
        val tokenTimer: TokenExpiryTimer = given.dkodein.Instance(TT(object : TypeReference<TokenExpiryTimer>() {}), null)
        val tokenStore: TokenStore = given.dkodein.Instance(TT(object : TypeReference<TokenStore>() {}), null)
        // Nothing is memoised, and each call builds a new wrapper around a new use case.
        return RefreshTokenUseCase(useCase, accountRemote, tokenTimer, tokenStore)
    }
}
