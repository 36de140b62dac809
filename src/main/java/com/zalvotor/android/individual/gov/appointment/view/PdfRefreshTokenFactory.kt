/*
 * Builds a RefreshTokenUseCase around the provider's use case, resolving the account remote,
 * expiry timer and token store through the PDF type tokens.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/** Wraps the provided use case in a [RefreshTokenUseCase]. */
class PdfRefreshTokenFactory(
    private val useCaseProvider: (NoArgBindingKodein<*>) -> Any
) : (NoArgBindingKodein<*>) -> Any {

    /**
     * Each invocation calls the provider once and creates a fresh wrapper.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): Any {
        // Erasure means only the AsyncUseCase class itself is checked here.
        return RefreshTokenUseCase(
            useCaseProvider(kodein) as AsyncUseCase<Any?, Any>,
            kodein.dkodein.Instance(TT(PdfAccountRemoteType())),
            kodein.dkodein.Instance(TT(PdfTokenExpiryTimerType())),
            kodein.dkodein.Instance(TT(PdfTokenStoreType()))
        )
    }

}
