/*
 * Kodein provider function that runs the supplied creator, then resolves an AccountRemote, a
 * TokenExpiryTimer and a TokenStore through the Refresh type tokens, and passes all four to
 * RefreshTokenUseCase.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Wraps the created use case so that it refreshes the access token when needed.
class RefreshTokenUseCaseProvider(private val creator: (NoArgBindingKodein<*>) -> AsyncUseCase<*, *>): (NoArgBindingKodein<*>) -> Any {
    override fun invoke(nabk: NoArgBindingKodein<*>): Any {
        // The inner use case is created first from the same binding context, so its own
        // dependencies resolve before the refresh collaborators do.
        val auc = creator(nabk)
        val actor = nabk.dkodein.Instance(TT(RefreshAccountRemoteType()), null)
        val timer = nabk.dkodein.Instance(TT(RefreshTokenExpiryTimerType()), null)
        val store = nabk.dkodein.Instance(TT(RefreshTokenStoreType()), null)
        // The declared result is Any, so the binding site decides which type it is exposed as.
        return RefreshTokenUseCase(auc, actor, timer, store)
    }
}
