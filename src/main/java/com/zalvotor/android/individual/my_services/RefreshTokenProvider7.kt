/*
 * Adds token refresh to an async use case inside a Kodein binding. It first calls the supplied
 * creator to build the inner use case. It then resolves an AccountRemote, a TokenExpiryTimer and a
 * TokenStore by their type-reference keys with a null tag, and passes all four to
 * RefreshTokenUseCase.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal class RefreshTokenProvider7(
    private val creator: (NoArgBindingKodein<*>) -> Any
) : (NoArgBindingKodein<*>) -> Any {

    override fun invoke(provider: NoArgBindingKodein<*>): Any {
        // Generic arguments are erased, so this cast checks only that the result is an
        // AsyncUseCase; wrong type arguments surface only when the use case is later called.
        val auc = creator(provider) as AsyncUseCase<Boolean, UserDetailed>
        val remote: AccountRemote = provider.dkodein.Instance(
            TT(RefreshTokenProvider7AccountRemoteType()),
            null
        )
        val timer: TokenExpiryTimer = provider.dkodein.Instance(
            TT(RefreshTokenProvider7TokenExpiryTimerType()),
            null
        )
        val store: TokenStore = provider.dkodein.Instance(
            TT(RefreshTokenProvider7TokenStoreType()),
            null
        )
        return RefreshTokenUseCase<Boolean, UserDetailed>(
            auc,
            remote,
            timer,
            store
        )
    }
}
