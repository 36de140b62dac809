package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/** Wraps the created use case in a [RefreshTokenUseCase] that refreshes the access token. */
class DashboardRefreshTokenProvider<I, O>(
    val creator: (NoArgBindingKodein<*>) -> AsyncUseCase<I, O>
) : (NoArgBindingKodein<*>) -> Any {

    /**
     * The inner use case is built first, so if a later lookup throws it is discarded. The result
     * is typed Any, so callers must cast it.
     */
    override fun invoke(instance: NoArgBindingKodein<*>): Any {
        val useCase = creator(instance)
        // These keys capture the same plain types as the RefreshToken ones, so untagged lookups
        // reach the same bindings.
        val accountRemote: AccountRemote =
            instance.dkodein.Instance(TT(DashboardRefreshAccountRemoteType()), null)
        val expiryTimer: TokenExpiryTimer =
            instance.dkodein.Instance(TT(DashboardRefreshExpiryTimerType()), null)
        val tokenStore: TokenStore =
            instance.dkodein.Instance(TT(DashboardRefreshStoreType()), null)
        return RefreshTokenUseCase(useCase, accountRemote, expiryTimer, tokenStore)
    }
}
