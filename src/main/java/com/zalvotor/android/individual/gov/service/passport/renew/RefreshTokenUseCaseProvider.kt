/*
 * Turns the UserDetailed use case that another provider builds into a RefreshTokenUseCase,
 * resolving its account remote, expiry timer and token store through the non-Alt type tokens.
 */
package com.zalvotor.android.individual.gov.service.passport.renew

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Wraps the provided use case so that it refreshes the token when needed
class RefreshTokenUseCaseProvider(
        private val tokenUseCaseProvider: (NoArgBindingKodein<*>) -> Any
) : (NoArgBindingKodein<*>) -> Any {

    /**
     * The inner provider is invoked first, with the same kodein context. Erasure means the cast
     * verifies AsyncUseCase only, not the Boolean and UserDetailed? arguments.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): Any {
        val auc = tokenUseCaseProvider.invoke(kodein) as AsyncUseCase<Boolean, UserDetailed?>
        // The result is returned as Any, and each call resolves the account remote, timer and
        // store again.
        return RefreshTokenUseCase(
                auc,
                kodein.dkodein.Instance(TT(AccountRemoteType()), null),
                kodein.dkodein.Instance(TT(TokenExpiryTimerType()), null),
                kodein.dkodein.Instance(TT(TokenStoreType()), null)
        )
    }
}
