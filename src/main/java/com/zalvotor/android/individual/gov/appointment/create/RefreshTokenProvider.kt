/*
 * Kodein provider that assembles a RefreshTokenUseCase. One dependency comes from a provider
 * function passed in at construction. AccountRemote, TokenExpiryTimer and TokenStore are each
 * resolved untagged from the same container.
 */
package com.zalvotor.android.individual.gov.appointment.create

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal class RefreshTokenProvider(
    private val useCaseProvider: (NoArgBindingKodein<*>) -> AsyncUseCase<Boolean, UserDetailed>
) :
    (NoArgBindingKodein<*>) -> Any {

    /**
     * The declared return type is Any, so the binding that uses this provider must state the
     * concrete type itself.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): Any {
        // The nested provider receives the same container, so its own lookups resolve in the same
        // context as the ones below.
        val useCase: AsyncUseCase<Boolean, UserDetailed> = useCaseProvider(kodein)
        val accountRemote: AccountRemote = kodein.dkodein.Instance(TT(AccountRemoteTypeRef()), null)
        val expiryTimer: TokenExpiryTimer = kodein.dkodein.Instance(TT(TokenExpiryTimerTypeRef()), null)
        val tokenStore: TokenStore = kodein.dkodein.Instance(TT(TokenStoreTypeRef()), null)
        // A new use case is built on every invocation from the instances resolved during that
        // call.
        return RefreshTokenUseCase(useCase, accountRemote, expiryTimer, tokenStore)
    }
}
