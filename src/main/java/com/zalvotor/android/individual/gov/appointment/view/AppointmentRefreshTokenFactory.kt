/*
 * Builds a RefreshTokenUseCase around the use case made by the supplied provider, taking the
 * account remote, expiry timer and token store from the same Kodein context.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/** Wraps the provided use case in a [RefreshTokenUseCase]. */
class AppointmentRefreshTokenFactory(
    private val useCaseProvider: (NoArgBindingKodein<*>) -> Any
) : (NoArgBindingKodein<*>) -> Any {

    /**
     * Each call runs the provider once and makes three lookups, so every invocation yields a new
     * wrapper.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): Any {
        // The generic arguments are erased, so this cast fails only if the provider returns
        // something that is not an AsyncUseCase.
        return RefreshTokenUseCase(
            useCaseProvider(kodein) as AsyncUseCase<Any?, Any>,
            kodein.dkodein.Instance(TT(AppointmentAccountRemoteType())),
            kodein.dkodein.Instance(TT(AppointmentTokenExpiryTimerType())),
            kodein.dkodein.Instance(TT(AppointmentTokenStoreType()))
        )
    }

}
