/*
 * Performs the same wrapping as RefreshTokenProvider3 but resolves AccountRemote, TokenExpiryTimer
 * and TokenStore through the named RefreshTokenProvider5 token classes instead of anonymous
 * objects. The inner provider runs first with the same receiver, so its own lookups happen before
 * these three, and the result is typed Any for the caller to cast.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Wraps the use case built by [useCaseProvider] in a [RefreshTokenUseCase].
 */
class RefreshTokenProvider5(
    @JvmField val useCaseProvider: (NoArgBindingKodein<*>) -> Any?
) : (NoArgBindingKodein<*>) -> Any {

    override fun invoke(receiver: NoArgBindingKodein<*>): Any {
        // Unchecked: null or a non-AsyncUseCase result makes this cast throw, while mismatched
        // generic arguments are not caught here.
        @Suppress("UNCHECKED_CAST")
        val useCase = useCaseProvider(receiver) as AsyncUseCase<Any, Any>
        // Each of the three lookups passes a null tag, so only untagged bindings are considered.
        val remote: AccountRemote =
            receiver.dkodein.Instance(TT(RefreshTokenProvider5AccountRemoteType()), null)
        val tokenExpiryTimer: TokenExpiryTimer =
            receiver.dkodein.Instance(TT(RefreshTokenProvider5TokenExpiryTimerType()), null)
        val tokenStore: TokenStore =
            receiver.dkodein.Instance(TT(RefreshTokenProvider5TokenStoreType()), null)
        return RefreshTokenUseCase(useCase, remote, tokenExpiryTimer, tokenStore)
    }
}
