package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Adds to the use case from asyncUseCaseProvider the account remote, expiry timer and token store
 * resolved from the same container.
 */
class RefreshTokenUseCaseBinding(private val asyncUseCaseProvider: (NoArgBindingKodein<*>) -> Any) :
    (NoArgBindingKodein<*>) -> Any {
    override fun invoke(kodein: NoArgBindingKodein<*>): Any {
        // Throws ClassCastException if the provider returns anything other than an AsyncUseCase.
        val auc = asyncUseCaseProvider(kodein) as AsyncUseCase<*, *>
        val remote = kodein.instance<AccountRemote>()
        val tokenExpires = kodein.instance<TokenExpiryTimer>()
        val tokenStore = kodein.instance<TokenStore>()
        return RefreshTokenUseCase(auc, remote, tokenExpires, tokenStore)
    }
}
