package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.Dashboard
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Same wrapping as the `UserDetailed` provider, here for `Dashboard` with `Unit` input.
 */
@Suppress("UNCHECKED_CAST")
class DashboardRefreshTokenProvider(
    private val creator: (NoArgBindingKodein<*>) -> Any
) : (NoArgBindingKodein<*>) -> RefreshTokenUseCase<Unit, Dashboard> {
    /**
     * These references key only on their type argument, so they resolve the same bindings as any
     * plain `AccountRemote`, `TokenExpiryTimer` or `TokenStore` lookup.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): RefreshTokenUseCase<Unit, Dashboard> =
        RefreshTokenUseCase(
            creator(kodein) as AsyncUseCase<Unit, Dashboard>,
            kodein.dkodein.Instance(TT(DashboardAccountRemoteType()), null),
            kodein.dkodein.Instance(TT(DashboardTokenExpiryTimerType()), null),
            kodein.dkodein.Instance(TT(DashboardTokenStoreType()), null)
        )
}
