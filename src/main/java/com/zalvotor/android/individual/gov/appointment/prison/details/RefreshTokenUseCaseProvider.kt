package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Wraps the use case built by [function] in a [RefreshTokenUseCase] that gets its
 * account remote, expiry timer and token store from the binding's container.
 */
internal class RefreshTokenUseCaseProvider(private val function: NoArgBindingKodein<*>.() -> Any): (NoArgBindingKodein<*>) -> Any {
    override fun invoke(receiver: NoArgBindingKodein<*>): Any {
        // The built value must be an AsyncUseCase, otherwise this cast throws before any
        // dependency is resolved.
        val useCase = receiver.function() as AsyncUseCase<*, *>
        // These three come untagged from the same container, resolved again on every invocation.
        val remote: AccountRemote = receiver.dkodein.Instance(TT(AccountRemoteRefOne()), null)
        val timer: TokenExpiryTimer = receiver.dkodein.Instance(TT(TokenExpiryTimerRefOne()), null)
        val store: TokenStore = receiver.dkodein.Instance(TT(TokenStoreRefOne()), null)
        return RefreshTokenUseCase(useCase, remote, timer, store)
    }
}
