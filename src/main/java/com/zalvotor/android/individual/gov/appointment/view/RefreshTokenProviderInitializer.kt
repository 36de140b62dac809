/*
 * Decorates a Kodein no-arg binding: the wrapped function builds the inner AsyncUseCase, then the
 * account remote, expiry timer and token store are resolved untagged from the same container and
 * passed with it into a new RefreshTokenUseCase returned in its place.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class RefreshTokenProviderInitializer(
        private val function: (NoArgBindingKodein<*>) -> Any) : (NoArgBindingKodein<*>) -> Any {

    override fun invoke(receiver: NoArgBindingKodein<*>): Any {
        // If the wrapped function returns anything other than an AsyncUseCase, this cast fails
        // with ClassCastException.
        val auc = function(receiver) as AsyncUseCase<*, *>
        val remote: AccountRemote = receiver.dkodein.Instance(TT(AccountRemoteType()), null)
        val timer: TokenExpiryTimer = receiver.dkodein.Instance(TT(TokenExpiryTimerType()), null)
        val store: TokenStore = receiver.dkodein.Instance(TT(TokenStoreType()), null)
        return RefreshTokenUseCase(auc, remote, timer, store)
    }
}
