/*
 * Wraps whatever the supplied creator builds in a RefreshTokenUseCase. On each invoke, the creator
 * runs against the same binding context, and its result is cast to AsyncUseCase<Any, Any>; then
 * the AccountRemote, TokenExpiryTimer and TokenStore are resolved from Kodein and all four are
 * passed to RefreshTokenUseCase.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * [ChooseDocumentRefreshTokenProvider] provides [RefreshTokenUseCase] class.
 */
class ChooseDocumentRefreshTokenProvider(private val creator: (NoArgBindingKodein<*>) -> Any?) :
    (NoArgBindingKodein<*>) -> Any {
    override fun invoke(kodein: NoArgBindingKodein<*>): Any {
        // Generic arguments are erased, so only the AsyncUseCase type itself is checked; a creator
        // result of another type, or null, throws at this cast.
        @Suppress("UNCHECKED_CAST")
        val asyncUseCase = creator(kodein) as AsyncUseCase<Any, Any>
        val accountRemote = kodein.dkodein.Instance<AccountRemote>(TT(ChooseDocumentAccountRemoteType()), null)
        val tokenExpiryTimer = kodein.dkodein.Instance<TokenExpiryTimer>(TT(ChooseDocumentTokenExpiryTimerType()), null)
        val tokenStore = kodein.dkodein.Instance<TokenStore>(TT(
            ChooseDocumentTokenStoreType()), null)

        return RefreshTokenUseCase(asyncUseCase, accountRemote, tokenExpiryTimer, tokenStore)
    }
}
