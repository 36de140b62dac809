/*
 * Wraps any async use case in a RefreshTokenUseCase when the binding is invoked. The inner use
 * case comes from the supplied provider, run against the same binding receiver. The account
 * remote, token expiry timer and token store are then resolved from the container.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class RefreshTokenUseCaseBinding<I, O>(
    private val useCaseProvider: NoArgBindingKodein<*>.() -> AsyncUseCase<I, O>
) : (NoArgBindingKodein<*>) -> AsyncUseCase<I, O> {

    override fun invoke(receiver: NoArgBindingKodein<*>): AsyncUseCase<I, O> {
        // Runs on each call to invoke, so each call builds a new inner use case.
        val useCase = receiver.useCaseProvider()
        val remote: AccountRemote = receiver.dkodein.Instance(TT(AccountRemoteType()), null)
        val timer: TokenExpiryTimer = receiver.dkodein.Instance(TT(TokenExpiryTimerType()), null)
        val store: TokenStore = receiver.dkodein.Instance(TT(TokenStoreType()), null)
        return RefreshTokenUseCase(useCase, remote, timer, store)
    }
}
