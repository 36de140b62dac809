/*
 * Kodein creator object that builds VerifySponsorshipRelease from the IndividualRemote resolved
 * under VerifyRemoteRef. The fragment passes it to RefreshVerifyUseCaseProvider, so the verify
 * call is always reached through the refresh wrapper.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zalvotor.android.individual.gov.service.sponsorship.release.otp.usecase.VerifySponsorshipRelease
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object VerifyReleaseUseCaseFactory : (NoArgBindingKodein<*>) -> VerifySponsorshipRelease {
    override fun invoke(binding: NoArgBindingKodein<*>): VerifySponsorshipRelease {
        val remote = binding.dkodein.Instance(TT(VerifyRemoteRef()))
        return VerifySponsorshipRelease(remote)
    }
}
