/*
 * Adds token refresh to any use case binding. invoke first runs the supplied creator against the
 * same binding. It then resolves AccountRemote, TokenExpiryTimer and TokenStore untagged from the
 * container and passes all four to RefreshTokenUseCase. The provider has the same function type as
 * the creator, so it can stand in wherever that creator would be registered.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

// Wraps the use case built by the creator in a RefreshTokenUseCase.
class RefreshTokenUseCaseProvider(
    private val creator: (NoArgBindingKodein<*>) -> Any
) : (NoArgBindingKodein<*>) -> Any {
    override fun invoke(binding: NoArgBindingKodein<*>): Any {
        // Because of erasure, this cast checks only for AsyncUseCase. A creator that returns
        // anything else throws ClassCastException here, before any lookup runs.
        val auc = creator.invoke(binding) as AsyncUseCase<Any?, Any?>
        val remote: AccountRemote =
            binding.dkodein.Instance(TT(object : TypeReference<AccountRemote>() {}), null)
        val timer: TokenExpiryTimer =
            binding.dkodein.Instance(TT(object : TypeReference<TokenExpiryTimer>() {}), null)
        val store: TokenStore =
            binding.dkodein.Instance(TT(object : TypeReference<TokenStore>() {}), null)
        return RefreshTokenUseCase(auc, remote, timer, store)
    }
}
