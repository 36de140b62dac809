/*
 * Adds token refresh to a national addresses use case. The creator function builds the inner use
 * case. The same binding context supplies the account remote, expiry timer and token store that
 * RefreshTokenUseCase needs, all through untagged lookups on the passport details type tokens.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.NationalAddress
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Wraps the use case built by [creator] in a [RefreshTokenUseCase].
 */
class PassportDetailsRefreshTokenProvider(
    private val creator: (NoArgBindingKodein<*>) -> AsyncUseCase<Unit, List<NationalAddress>>
) : (NoArgBindingKodein<*>) -> RefreshTokenUseCase<Unit, List<NationalAddress>> {
    /**
     * creator(p) is called on every invoke with the same context used for the other three lookups,
     * so the inner use case is resolved from the same container.
     */
    override fun invoke(p: NoArgBindingKodein<*>): RefreshTokenUseCase<Unit, List<NationalAddress>> =
        RefreshTokenUseCase(
            useCase = creator(p),
            accountRemote = p.dkodein.Instance(TT(PassportDetailsAccountRemoteType()), null),
            tokenExpiryTimer = p.dkodein.Instance(TT(PassportDetailsTokenExpiryTimerType()), null),
            tokenStore = p.dkodein.Instance(TT(PassportDetailsTokenStoreType()), null)
        )
}
