/*
 * Builds a RefreshTokenUseCase around the provider's use case, resolving the account remote,
 * expiry timer and token store through the cancel type tokens.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/** Wraps the provided use case in a [RefreshTokenUseCase]. */
class CancelRefreshTokenFactory(
    private val useCaseProvider: (NoArgBindingKodein<*>) -> Any
) : (NoArgBindingKodein<*>) -> Any {

    /**
     * Each call runs the provider once and makes three lookups, producing a new wrapper every
     * time.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): Any {
        // Because of erasure, this cast only checks that the result is an AsyncUseCase.
        return RefreshTokenUseCase(
            useCaseProvider(kodein) as AsyncUseCase<Any?, Any>,
            kodein.dkodein.Instance(TT(CancelAccountRemoteType())),
            kodein.dkodein.Instance(TT(CancelTokenExpiryTimerType())),
            kodein.dkodein.Instance(TT(CancelTokenStoreType()))
        )
    }

}
