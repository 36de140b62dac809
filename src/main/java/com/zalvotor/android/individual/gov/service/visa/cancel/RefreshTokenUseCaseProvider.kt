/*
 * Decorator provider that runs another provider to build a use case, then resolves three token
 * collaborators and wraps the result in RefreshTokenUseCase, returning it star-projected.
 */
package com.zalvotor.android.individual.gov.service.visa.cancel

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Wraps the use case built by [useCaseProvider] in a [RefreshTokenUseCase].
 */
class RefreshTokenUseCaseProvider(private val useCaseProvider: (NoArgBindingKodein<out Any>) -> AsyncUseCase<*, *>) :
    (NoArgBindingKodein<out Any>) -> AsyncUseCase<*, *> {

    override fun invoke(kodein: NoArgBindingKodein<out Any>): AsyncUseCase<*, *> {
        // The wrapped provider gets the same Kodein context, so it resolves its own dependencies
        // before the token collaborators below are looked up.
        val auc = useCaseProvider(kodein)
        // Each collaborator is looked up untagged by its exact type, and a missing binding makes
        // the whole provider call throw.
        val remote = kodein.dkodein.Instance(TT(object : TypeReference<AccountRemote>() {}))
        val timer = kodein.dkodein.Instance(TT(object : TypeReference<TokenExpiryTimer>() {}))
        val store = kodein.dkodein.Instance(TT(object : TypeReference<TokenStore>() {}))
        return RefreshTokenUseCase(auc, remote, timer, store)
    }
}
