/*
 * Decorates a use case produced by another provider function with token refresh. On invoke, it
 * first calls the wrapped creator. It then resolves an AccountRemote, a TokenExpiryTimer and a
 * TokenStore from the same Kodein context. All four are passed to a new RefreshTokenUseCase.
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

// Wraps the use case built by the creator in a RefreshTokenUseCase.
class EjarContractDetailsRefreshTokenProvider(
    val creator: (NoArgBindingKodein<*>) -> Any?,
) : (NoArgBindingKodein<*>) -> Any {

    /**
     * The creator runs before the three lookups, so any failure in it surfaces before Kodein
     * resolves the token dependencies.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): Any {
        // The cast target is non-null. Because of type erasure, only the AsyncUseCase class is
        // checked at runtime, not the Boolean and UserDetailed type arguments.
        @Suppress("UNCHECKED_CAST")
        val auc = this.creator(kodein) as AsyncUseCase<Boolean, UserDetailed>
        val remote: AccountRemote = kodein.dkodein.Instance(TT(AccountRemoteType()), null)
        val timer: TokenExpiryTimer = kodein.dkodein.Instance(TT(TokenExpiryTimerType()), null)
        val store: TokenStore = kodein.dkodein.Instance(TT(TokenStoreType()), null)
        return RefreshTokenUseCase(auc, remote, timer, store)
    }
}
