/*
 * Builds a RefreshTokenUseCase around the provider's use case, resolving the account remote,
 * expiry timer and token store through the user type tokens.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/** Wraps the provided use case in a [RefreshTokenUseCase]. */
class UserRefreshTokenFactory(
    private val useCaseProvider: (NoArgBindingKodein<*>) -> Any
) : (NoArgBindingKodein<*>) -> Any {

    /**
     * Each call runs the provider once and returns a new wrapper.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): Any {
        // Erasure limits this cast to checking that the result is an AsyncUseCase.
        return RefreshTokenUseCase(
            useCaseProvider(kodein) as AsyncUseCase<Any?, Any>,
            kodein.dkodein.Instance(TT(UserAccountRemoteType())),
            kodein.dkodein.Instance(TT(UserTokenExpiryTimerType())),
            kodein.dkodein.Instance(TT(UserTokenStoreType()))
        )
    }

}
