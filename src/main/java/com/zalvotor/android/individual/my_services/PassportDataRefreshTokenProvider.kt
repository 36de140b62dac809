/*
 * Decorates another provider: the wrapped creator builds an async use case, and the result gains
 * token refresh from account, expiry-timer and token-store dependencies in the same container.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

// Wraps the use case built by the creator in a RefreshTokenUseCase
class PassportDataRefreshTokenProvider(private val creator: (NoArgBindingKodein<*>) -> Any) :
    (NoArgBindingKodein<*>) -> Any {

    override fun invoke(kodein: NoArgBindingKodein<*>): Any {
        // Runs the wrapped creator first. The unchecked cast throws ClassCastException if it
        // returns anything but an AsyncUseCase.
        val useCase: AsyncUseCase<*, *> = creator(kodein) as AsyncUseCase<*, *>
        // These collaborators come from the same kodein the creator received, so both resolve
        // against one container.
        val remote: AccountRemote = kodein.instance()
        val expiryTimer: TokenExpiryTimer = kodein.instance()
        val tokenStore: TokenStore = kodein.instance()
        return RefreshTokenUseCase(useCase, remote, expiryTimer, tokenStore)
    }
}
