/*
 * Wraps a use case in a RefreshTokenUseCase whenever Kodein invokes this provider. invoke first
 * runs function on the binding context to build the inner use case. It then resolves the remote,
 * timer and store through the C tokens and passes all four to the constructor in that order, so
 * each call yields a new wrapper.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Wraps the use case built by [function] in a [RefreshTokenUseCase].
 */
class RefreshTokenProviderC<I, O>
(val function: NoArgBindingKodein<*>.() -> AsyncUseCase<I, O>)
: (NoArgBindingKodein<*>) -> Any {

    override fun invoke(receiver: NoArgBindingKodein<*>): Any {
        val useCase = receiver.function()
        // Passing null as the tag picks the untagged binding in each of these three lookups.
        val remote: AccountRemote =
            receiver.dkodein.Instance(TT(RefreshTokenAccountRemoteTypeC()), null)
        val timer: TokenExpiryTimer =
            receiver.dkodein.Instance(TT(RefreshTokenTokenExpiryTimerTypeC()), null)
        val store: TokenStore =
            receiver.dkodein.Instance(TT(RefreshTokenTokenStoreTypeC()), null)
        return RefreshTokenUseCase(useCase, remote, timer, store)
    }
}
