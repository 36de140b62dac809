/*
 * Wraps the result of another creator function in a RefreshTokenUseCase. Each call first runs the
 * creator, then passes the result on with the account remote, the token expiry timer and the token
 * store.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

class VisitVisasRefreshTokenProvider(
        private val creator: (NoArgBindingKodein<*>) -> Any
) : (NoArgBindingKodein<*>) -> Any {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): Any {
        // The cast checks only the raw AsyncUseCase type at runtime, so a creator returning
        // anything else throws ClassCastException here.
        return RefreshTokenUseCase(
                creator(bindingKodein) as AsyncUseCase<Any, Any>,
                bindingKodein.instance<AccountRemote>(),
                bindingKodein.instance<TokenExpiryTimer>(),
                bindingKodein.instance<TokenStore>()
        )
    }
}
