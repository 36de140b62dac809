/*
 * Decorates another provider function for Kodein: on each call the inner provider builds the use
 * case from the same receiver, then AccountRemote, TokenExpiryTimer and TokenStore are resolved
 * untagged and all four go into RefreshTokenUseCase. Lookups here use anonymous TypeReference
 * objects, so a fresh token instance is created for each dependency on every call.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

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
class RefreshTokenProvider3(
    @JvmField val useCaseProvider: (NoArgBindingKodein<*>) -> Any?
) : (NoArgBindingKodein<*>) -> Any {

    override fun invoke(receiver: NoArgBindingKodein<*>): Any {
        // Only the raw AsyncUseCase class is checked, since generic arguments are erased; a null
        // or non-AsyncUseCase result throws here, before the three lookups run.
        @Suppress("UNCHECKED_CAST")
        val useCase = useCaseProvider(receiver) as AsyncUseCase<Any, Any>
        val remote: AccountRemote =
            receiver.dkodein.Instance(TT(object : TypeReference<AccountRemote>() {}), null)
        val tokenExpiryTimer: TokenExpiryTimer =
            receiver.dkodein.Instance(TT(object : TypeReference<TokenExpiryTimer>() {}), null)
        val tokenStore: TokenStore =
            receiver.dkodein.Instance(TT(object : TypeReference<TokenStore>() {}), null)
        // The declared return type is Any, so whoever binds this provider must cast the result to
        // the use-case type it exposes.
        return RefreshTokenUseCase(useCase, remote, tokenExpiryTimer, tokenStore)
    }
}
