/*
 * Builds a RefreshTokenUseCase for Kodein around an inner use case from a lambda. The account
 * remote, expiry timer and token store are taken from the same context.
 */
package com.zalvotor.android.individual.family

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

// Wraps the use case built by the given provider in a RefreshTokenUseCase.
class RefreshTokenBinding2(
    private val useCaseProvider: NoArgBindingKodein<out Any>.() -> Any
) : (NoArgBindingKodein<out Any>) -> Any {

    /**
     * Erasure limits the cast to AsyncUseCase itself. Any other result throws ClassCastException,
     * and mismatched type arguments fail only later.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: NoArgBindingKodein<out Any>): Any {
        // The provider runs with p1 as its receiver, so it shares this binding's container scope.
        return RefreshTokenUseCase(
            useCaseProvider(p1) as AsyncUseCase<Any, Any>,
            p1.instance<AccountRemote>(),
            p1.instance<TokenExpiryTimer>(),
            p1.instance<TokenStore>()
        )
    }
}
