/*
 * Kodein creator that turns the OTP verify use case, which maps an OtpInput to a
 * ReleaseSponsorshipTransaction, into a RefreshTokenUseCase. The supplied factory builds the inner
 * use case from the same binding. The account remote, expiry timer and token store are then looked
 * up in the binding's direct Kodein, so each must be bound in this container or a parent. The
 * wrapper receives them in the fixed order use case, remote, timer, store.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zalvotor.android.data.model.OtpInput
import com.zalvotor.android.data.model.ReleaseSponsorshipTransaction
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class RefreshVerifyUseCaseProvider(
    private val useCaseProvider:
        (NoArgBindingKodein<*>) -> AsyncUseCase<OtpInput, ReleaseSponsorshipTransaction>
) : (NoArgBindingKodein<*>) -> RefreshTokenUseCase<OtpInput, ReleaseSponsorshipTransaction> {
    override fun invoke(binding: NoArgBindingKodein<*>):
            RefreshTokenUseCase<OtpInput, ReleaseSponsorshipTransaction> {
        // Called on every lookup of the untagged verify binding, so no inner use case is shared
        // between lookups.
        val auc = useCaseProvider(binding)
        val remote = binding.dkodein
            .Instance(TT(RefreshVerifyAccountRef()))
        val timer = binding.dkodein
            .Instance(TT(RefreshVerifyTimerRef()))
        val store = binding.dkodein
            .Instance(TT(RefreshVerifyStoreRef()))
        return RefreshTokenUseCase<OtpInput, ReleaseSponsorshipTransaction>(auc, remote, timer, store)
    }
}
