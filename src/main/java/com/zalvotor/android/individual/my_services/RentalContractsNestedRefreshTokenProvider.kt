/*
 * Wraps whatever use case creator builds in a RefreshTokenUseCase, resolving the account remote,
 * expiry timer and token store through the RentalContractsRefresh references.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class RentalContractsNestedRefreshTokenProvider(
        private val creator: (NoArgBindingKodein<*>) -> Any
) : (NoArgBindingKodein<*>) -> Any {

    override fun invoke(kodein: NoArgBindingKodein<*>): Any {

        // creator runs first, and its result must be an AsyncUseCase or the cast throws
        // ClassCastException.
        val auc: AsyncUseCase<*, *> = creator(kodein) as AsyncUseCase<*, *>
        // These lookups are untagged, so a missing binding makes Kodein throw before the wrapper
        // is built.
        val remote: AccountRemote = kodein.dkodein.Instance(TT(RentalContractsRefreshAccountRemoteRef()), null)
        val timer: TokenExpiryTimer = kodein.dkodein.Instance(TT(RentalContractsRefreshTokenExpiryTimerRef()), null)
        val store: TokenStore = kodein.dkodein.Instance(TT(RentalContractsRefreshTokenStoreRef()), null)

        return RefreshTokenUseCase(auc, remote, timer, store)

    }

}
