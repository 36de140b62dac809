/*
 * Kodein provider function, like RefreshTokenUseCaseProvider but resolving its collaborators
 * through the Refresh3 type tokens, then wrapping the created use case in a RefreshTokenUseCase.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Wraps the created use case so that it refreshes the access token when needed.
class RefreshTokenUseCaseProvider3(private val creator: (NoArgBindingKodein<*>) -> AsyncUseCase<*, *>): (NoArgBindingKodein<*>) -> Any {
    override fun invoke(nabk: NoArgBindingKodein<*>): Any {
        // The creator gets the same binding context, so the wrapped use case can resolve its own
        // dependencies.
        val auc = creator(nabk)
        val actor = nabk.dkodein.Instance(TT(Refresh3AccountRemoteType()), null)
        val timer = nabk.dkodein.Instance(TT(Refresh3TokenExpiryTimerType()), null)
        val store = nabk.dkodein.Instance(TT(Refresh3TokenStoreType()), null)
        // The result is typed Any, so the binding site chooses the exposed type.
        return RefreshTokenUseCase(auc, actor, timer, store)
    }
}
