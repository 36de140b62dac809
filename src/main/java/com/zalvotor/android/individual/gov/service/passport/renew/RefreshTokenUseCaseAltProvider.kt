/*
 * Turns the Beneficiary use case that another provider builds into a RefreshTokenUseCase,
 * resolving its account remote, expiry timer and token store through the Alt type tokens.
 */
package com.zalvotor.android.individual.gov.service.passport.renew

import com.zalvotor.android.data.model.Beneficiary
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Wraps the provided use case so that it refreshes the token when needed
class RefreshTokenUseCaseAltProvider(
        private val tokenUseCaseProvider: (NoArgBindingKodein<*>) -> Any
) : (NoArgBindingKodein<*>) -> Any {

    /**
     * The inner provider runs first, with the same kodein context. The cast checks only for
     * AsyncUseCase, because erasure leaves Unit and Beneficiary? unverified at this point.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): Any {
        val auc = tokenUseCaseProvider.invoke(kodein) as AsyncUseCase<Unit, Beneficiary?>
        // The return type is Any, so callers get the wrapper without its static type, and the
        // three dependencies are resolved anew on each call.
        return RefreshTokenUseCase(
                auc,
                kodein.dkodein.Instance(TT(AccountRemoteAltType()), null),
                kodein.dkodein.Instance(TT(TokenExpiryTimerAltType()), null),
                kodein.dkodein.Instance(TT(TokenStoreAltType()), null)
        )
    }
}
