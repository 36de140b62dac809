/*
 * Decorator factory that builds an inner use case with the supplied creator. It then wraps that
 * use case in a RefreshTokenUseCase with the account remote, expiry timer and token store resolved
 * from Kodein.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class QabulRequestsRefreshTokenProvider(
        private val creator: (NoArgBindingKodein<*>) -> Any
) : (NoArgBindingKodein<*>) -> Any {

    override fun invoke(kodein: NoArgBindingKodein<*>): Any {

        // creator runs before the other lookups, and the cast throws ClassCastException unless it
        // returns an AsyncUseCase.
        val auc: AsyncUseCase<*, *> = creator(kodein) as AsyncUseCase<*, *>
        val remote: AccountRemote = kodein.dkodein.Instance(TT(AccountRemoteType()), null)
        val timer: TokenExpiryTimer = kodein.dkodein.Instance(TT(TokenExpiryTimerType()), null)
        val store: TokenStore = kodein.dkodein.Instance(TT(QabulRequestsTokenStoreRef()), null)

        return RefreshTokenUseCase(auc, remote, timer, store)

    }

}
