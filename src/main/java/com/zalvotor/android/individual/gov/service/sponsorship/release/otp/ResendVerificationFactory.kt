/*
 * Kodein creator object that builds a ResendVerification from the IndividualRemote found under
 * ResendRemoteRef in the binding's direct Kodein. The fragment hands it to
 * RefreshResendUseCaseProvider, which wraps each result.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zalvotor.android.individual.otp.usecase.ResendVerification
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object ResendVerificationFactory : (NoArgBindingKodein<*>) -> ResendVerification {
    override fun invoke(binding: NoArgBindingKodein<*>): ResendVerification {
        val remote = binding.dkodein.Instance(TT(ResendRemoteRef()))
        return ResendVerification(remote)
    }
}
