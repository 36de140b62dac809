/*
 * Kodein creator that wraps a resend use case in a RefreshTokenUseCase. The inner factory first
 * builds the AsyncUseCase<Unit, Unit> from the same binding context. The account remote, expiry
 * timer and token store are then resolved from that context's direct Kodein and passed along with
 * it to the wrapper.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class RefreshResendUseCaseProvider(
    private val useCaseProvider:
        (NoArgBindingKodein<*>) -> AsyncUseCase<Unit, Unit>
    ) : (NoArgBindingKodein<*>) -> RefreshTokenUseCase<Unit, Unit> {
    override fun invoke(binding: NoArgBindingKodein<*>): RefreshTokenUseCase<Unit, Unit> {
        // Invoked once per provider lookup, so every lookup gets a new inner use case and a new
        // wrapper.
        val auc = useCaseProvider(binding)
        val remote = binding.dkodein.Instance(TT(RefreshResendAccountRef()))
        val timer = binding.dkodein.Instance(TT(RefreshResendTimerRef()))
        val store = binding.dkodein.Instance(TT(RefreshResendStoreRef()))
        return RefreshTokenUseCase(auc, remote, timer, store)
    }
}
