/*
 * Decorates a Dashboard use case with token handling. The supplied creator builds the inner use
 * case first. The account remote, expiry timer and token store are then pulled from Kodein and
 * combined into a RefreshTokenUseCase.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.Dashboard
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Wraps the created use case so that it refreshes the access token when needed.
class DashboardRefreshTokenProvider(private val creator: (NoArgBindingKodein<*>) -> AsyncUseCase<Unit, Dashboard>) :
    (NoArgBindingKodein<*>) -> RefreshTokenUseCase<Unit, Dashboard> {

    override operator fun invoke(receiver: NoArgBindingKodein<*>): RefreshTokenUseCase<Unit, Dashboard> {
        // The creator receives the same receiver, so the inner use case is built in this binding
        // context.
        val auc = creator(receiver)
        val remote = receiver.dkodein.Instance(TT(AccountRemoteType()), null)
        val timer = receiver.dkodein.Instance(TT(TokenExpiryTimerType()), null)
        // All three lookups pass a null tag, so each resolves its untagged binding.
        val store = receiver.dkodein.Instance(TT(TokenStoreType()), null)
        return RefreshTokenUseCase(auc, remote, timer, store)
    }
}
